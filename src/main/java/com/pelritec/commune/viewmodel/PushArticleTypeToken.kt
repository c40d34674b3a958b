package com.pelritec.commune.viewmodel

import typeref.TypeHolder

/**
 * Token for a plain String response, with no generic arguments to preserve.
 */
class PushArticleTypeToken : TypeHolder<String>() {}

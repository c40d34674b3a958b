// Stand-in for the Net library (com.drake.net): turns a response into the requested type.
package com.drake.net.convert;

import java.lang.reflect.Type;
import okhttp3.Response;

/**
 * Java, so that Kotlin sees the result as a platform type: implementations may return {@code R?}
 * and callers may write {@code onConvert(type, response) as T}.
 */
public interface NetConverter {
    <R> R onConvert(Type succeed, Response response);
}

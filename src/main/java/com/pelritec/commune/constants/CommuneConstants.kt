/*
 * Key and event name strings for commune screens, grouped by the type of value each key carries,
 * plus event names for refreshes, unread updates and join or quit changes.
 */
package com.pelritec.commune.constants

/**
 * @Description: 图圈中应用到的常量
 */
object CommuneConstants {

    /**
     * String
     */
    const val KEY_STRING_COMMUNE_ID = "key_string_commune_id"

    /**
     * boolean
     */
    const val KEY_BOOLEAN_COMMUNE_PAGE_JOIN = "key_boolean_commune_page_join"
    const val KEY_BOOLEAN_JOIN_COMMUNE = "key_boolean_join_commune"
    const val KEY_BOOLEAN_QUIT_COMMUNE = "key_boolean_quit_commune"
    const val KEY_BOOLEAN_HAS_UN_READ = "key_boolean_has_un_read"

    /**
     * Arraylist
     */
    const val KEY_ARRAYLIST_COMMUNE_CHANNEL_UN_READ_NUM = "KEY_ARRAYLIST_COMMUNE_CHANNEL_UN_READ_NUM"

    /**
     * event
     */
    const val EVENT_COMMUNE_INDEX_REFRESH = "event_commune_index_refresh"
    const val EVENT_UPDATE_COMMUNE_UN_READ = "event_update_commune_un_read"
    const val EVENT_OPEN_COMMUNE_MAIN = "event_open_commune_main"
    const val EVENT_COMMENT_JOIN_OR_QUIT = "event_comment_join_or_quit"
    const val EVENT_UPDATE_DISCOVERY_LIST = "event_update_discovery_list"
    const val EVENT_UPDATE_COMMUNE_CHANNEL_UN_READ = "event_update_commune_channel_un_read"

    /**
     * Its text differs from KEY_STRING_COMMUNE_ID, so a value stored under one key is not found
     * under the other.
     */
    const val KEY_COMMUNE_ID = "key_commune_id"

}

/*
 * Reads one key from a JSON string. org.json coerces non-string values, so {"a":1} gives "1", and
 * bad JSON or a missing key gives an empty string.
 */
package com.taltalix.youtime.utils

import org.json.JSONException
import org.json.JSONObject

class ResonseParsing {

    companion object {

        fun get_key_string(key: String, jsonString: String): String {
            return try {
                val result = JSONObject(jsonString)
                result.getString(key)

            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
        }
    }

}

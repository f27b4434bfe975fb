/*
 * Asks the Graph API for the root site (baseUrl() plus "sites/root") with the given bearer token
 * and returns that site's webUrl field. The blocking OkHttp call and the Gson parsing both run on
 * Dispatchers.IO inside withContext, and the function returns once that block finishes. The result
 * stays null when execute throws IOException or the response status is not successful.
 */
package app.auth

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

object WebUrlHandler {
    suspend fun getWebUrl(accessToken: String): String?
    {
        // Set only inside the withContext block on a successful response; every other path leaves
        // it null.
        var webUrl: String? = null
        withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(app.graph.GraphApi.baseUrl() + "sites/root")
                .header("Authorization", "Bearer $accessToken")
                .build()
            // Offline, or the call failed: null, as documented above.
            val response = try { client.newCall(request).execute() } catch (e: IOException) { return@withContext }

            if (response.isSuccessful) {
                val gson = com.google.gson.Gson()
                val responseBody = response.body()?.string()
                val result = gson.fromJson(responseBody, Result::class.java)
                Log.e("response", responseBody ?: "null")

                webUrl = result.webUrl
            }
            // Releases the connection whatever the status (a read body is closed already).
            response.close()
        }
        return webUrl
    }

    data class Result(
        @SerializedName("webUrl")
        val webUrl: String?
    )
}

package farm.soft.field.works.helpers.api.authorization

import app.prefs.AppPreferences
import farm.soft.field.works.helpers.CoroutineLauncher
import farm.soft.field.works.helpers.api.ApiCore
import farm.soft.field.works.helpers.api.responses.AuthTokens

/** The sign-in tokens, kept in the app's preferences; pref_token_expired is in epoch milliseconds. */
class AuthHelper {
    private val preferences: AppPreferences
        get() = CoroutineLauncher.appPreferences()

    /** "Bearer <access token>", refreshing an expired token first. Blocking. */
    fun getValidAuthHeader(): String {
        if (isAuthTokenExpired()) {
            refreshToken()
        }
        return "Bearer " + preferences.sharedPref.getString("pref_access_token", "")
    }

    fun isAuthTokenExpired(): Boolean = System.currentTimeMillis() >= preferences.getLong("pref_token_expired")

    /** Blocking; a refused refresh leaves the stored tokens as they are. */
    fun refreshToken() {
        val refreshToken = preferences.sharedPref.getString("pref_refresh_token", "") ?: ""
        ApiCore.getService().refreshToken(refreshToken).execute().body()?.let { saveTokens(it) }
    }

    /** Stores the tokens of a sign-in or a refresh. */
    fun saveTokens(tokens: AuthTokens) {
        val preferences = preferences
        preferences.putString("pref_access_token", tokens.accessToken)
        preferences.putString("pref_refresh_token", tokens.refreshToken)
        preferences.putLong("pref_token_expired", System.currentTimeMillis() + (tokens.expiresIn ?: 0L) * 1000L)
    }
}

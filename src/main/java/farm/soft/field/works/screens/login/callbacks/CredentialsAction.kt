/*
 * Runs the login request and routes its outcome. The blocking Retrofit call and the token saving
 * run inside CoroutineLauncher.runInBackground. The response is reduced to either a refusal
 * message or null. A second block, started with CoroutineLauncher.launch, then dismisses the
 * dialog. On success it opens MainActivity and finishes the login screen; otherwise it shows the
 * message as a long toast.
 */
package farm.soft.field.works.screens.login.callbacks

import android.content.Intent
import android.widget.Toast
import farm.soft.field.works.R
import farm.soft.field.works.helpers.CoroutineLauncher
import farm.soft.field.works.helpers.api.ApiCore
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.screens.login.LoginViewModel
import farm.soft.field.works.screens.main.view.MainActivity
import java.io.IOException

/** Signs in off the main thread; success stores the tokens and opens the main screen, a refusal shows why. */
class CredentialsAction(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    kind: Int
) : () -> Unit {
    override fun invoke() {
        val activity = viewModel.activity
        CoroutineLauncher.runInBackground(viewModel) {
            // refusal is null only when tokens were received and saved; any string means the user
            // stays on the login screen.
            val refusal = try {
                val response = ApiCore.getService().login(email, password).execute()
                val tokens = response.body()
                // Retrofit fills body only for 2xx responses. A 401 therefore gives login_refused,
                // and a 500 gives login_failed with "500". A 200 with an empty body also reaches
                // else, with "200".
                when {
                    tokens != null -> {
                        AuthHelper().saveTokens(tokens)
                        null
                    }
                    response.code() == 401 -> activity.getString(R.string.login_refused)
                    else -> activity.getString(R.string.login_failed, response.code().toString())
                }
            } catch (e: IOException) {
                // Only IOException is caught here, and the exception's toString text becomes the
                // reason shown to the user.
                activity.getString(R.string.login_failed, e.toString())
            }
            // UI work happens in this second block, not in the background one above.
            CoroutineLauncher.launch(viewModel) {
                activity.loadingDialog?.dismiss()
                if (refusal == null) {
                    // finish removes the login screen, so pressing Back in MainActivity does not
                    // return to it.
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                } else {
                    Toast.makeText(activity, refusal, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}

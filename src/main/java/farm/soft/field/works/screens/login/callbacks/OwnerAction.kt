/*
 * On invoke, dismisses the login dialog and starts NoInternetActivity. The login activity is not
 * finished, so it stays underneath and shows again when that screen closes.
 */
package farm.soft.field.works.screens.login.callbacks

import android.content.Intent
import farm.soft.field.works.screens.login.LoginViewModel
import farm.soft.field.works.screens.nointernet.NoInternetActivity

/** No connection to the server: the no-connection screen opens. */
class OwnerAction(private val viewModel: LoginViewModel, kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = viewModel.activity
        activity.loadingDialog?.dismiss()
        activity.startActivity(Intent(activity, NoInternetActivity::class.java))
    }
}

package callbacks

import android.widget.Toast
import farm.soft.field.works.helpers.AppContextHolder
import retrofit2.Response

/** Reports a request the server refused (type 4: the documents list). */
class InvokeCallbackAction(
    private val response: Response<*>,
    @Suppress("UNUSED_PARAMETER") type: Int
) : () -> Unit {
    override fun invoke() {
        // Responses with codes 200 to 299 show nothing.
        if (!response.isSuccessful) {
            // AppContextHolder.provider must be set. A refusal shows text such as "404 Not Found".
            Toast.makeText(AppContextHolder.provider.context, "${response.code()} ${response.message()}", Toast.LENGTH_LONG).show()
        }
    }
}

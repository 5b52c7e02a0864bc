/*
 * Handles both buttons of the deeplink creator screen, and clickType picks the branch. With 0 it
 * builds a signed deeplink from the entered url, copies it to the clipboard and shows it in
 * tvCreated. Any other value opens the text in tvCreated with a VIEW intent. The second action
 * only reads what the first one wrote, so it needs a deeplink created first.
 */
package app.debug

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import clipboard.ClipboardHelper
import app.text.StringUtils
import app.security3.HashUtils
import app.databinding.DeeplinkCreatorBinding
import com.dorvira.alyac.fcm.FcmPushManager

class DeeplinkClickListener(
    private val fragment: DeeplinkCreatorFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Empty input and input without an "http" prefix are both rejected with a toast
                // before anything is built; "https" urls pass the prefix check too.
                if (binding.etUrl.text.isNullOrEmpty()) {
                    Toast.makeText(context, "url을 입력하세요.", Toast.LENGTH_SHORT).show()
                    return
                }

                val fullUrl = binding.etUrl.text.toString().trim()
                if (!fullUrl.startsWith("http")) {
                    Toast.makeText(context, "url 형식이 아닙니다.", Toast.LENGTH_SHORT).show()
                    return
                }

                // The url is added as a query parameter, so Uri.Builder encodes characters such as
                // & and ? instead of letting them split the deeplink.
                val sb = Uri.parse("alyac_deeplink://webview").buildUpon()
                sb.appendQueryParameter("url", fullUrl)
                // The sign is the MD5 of the url combined with the push manager's check string
                sb.appendQueryParameter(
                    "sign",
                    HashUtils.getMd5(
                        StringUtils.append(fullUrl, FcmPushManager.getWebViewAdditionalValidCheckString())
                            .toByteArray()
                    )
                )

                // The same string goes to the clipboard and to tvCreated, and the other branch
                // later reads it back from there.
                val result = sb.build().toString()
                ClipboardHelper.clipboardManager.setClipboard(result)
                binding.tvCreated.text = result
            }
            else -> {
                // Empty text returns without a message, while text lacking the deeplink scheme
                // prompts the user to create one first.
                if (binding.tvCreated.text.isNullOrEmpty()) {
                    return
                }

                val url = binding.tvCreated.text.toString()
                if (!url.startsWith("alyac_deeplink")) {
                    Toast.makeText(context, "딥링크를 먼저 생성하세요", Toast.LENGTH_SHORT).show()
                    return
                }

                fragment.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
            }
        }
    }

    /**
     * Read from the fragment on each access rather than stored, so it follows the current view;
     * the !! throws if the binding is null.
     */
    private val binding: DeeplinkCreatorBinding
        get() = fragment.binding!!

    private val context: Context?
        get() = fragment.context
}

/*
 * Shows a list of about-us entries, each with an optional image, an HTML description, and an
 * address, phone number and email that can be tapped. onBindViewHolder fills one row from the
 * AboutUsItem at its position. Any section whose value is empty is hidden. Each visible section's
 * click listener calls one of the private helpers, and each helper builds an implicit Intent and
 * starts it through the stored context. Images load asynchronously through the shared Picasso
 * instance.
 */
package app.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AboutUsItemBinding
import app.dto.AboutUsItem
import com.squareup.picasso.Picasso
import java.io.IOException

/**
 * The adapter reads aboutUsItems by position and never changes it. context is nullable, and every
 * startActivity call goes through a safe call, so with a null context a tap starts nothing.
 */
class AboutUsAdapter internal constructor(
    private val aboutUsItems: ArrayList<AboutUsItem>,
    private val context: Context?
) :
    RecyclerView.Adapter<AboutUsAdapter.AboutUsViewHolder>() {
    inner class AboutUsViewHolder(val binding: AboutUsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every section sets visibility in both branches, and so does the image, which is either
     * loaded or cleared. A recycled row therefore never shows a section or picture left over from
     * the item it held before.
     */
    override fun onBindViewHolder(holder: AboutUsViewHolder, position: Int) {
        val aboutUsItem = aboutUsItems[position]
        if (aboutUsItem.imagePath.isNotEmpty()) {
            try {
                val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                windowManager.defaultDisplay.getSize(size)

                Picasso.get().load(aboutUsItem.imagePath).into(holder.binding.imageView)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // The pending request is cancelled first. Otherwise an earlier load started for this
            // recycled ImageView could finish later and draw the wrong picture over the cleared
            // view.
            Picasso.get().cancelRequest(holder.binding.imageView)
            holder.binding.imageView.setImageDrawable(null)
        }
        /**
         * A null or empty description hides descText. Any other text is rendered as HTML, so its
         * links become tappable.
         */
        if (aboutUsItem.description == null || aboutUsItem.description.isEmpty()) {
            holder.binding.descText.visibility = View.GONE
        } else {
            holder.binding.descText.visibility = View.VISIBLE
            setHtmlText(holder.binding.descText, aboutUsItem.description)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, 0, 0)
        }
        if (aboutUsItem.addressName == null || aboutUsItem.addressName.isEmpty()) {
            holder.binding.addressTitleText.visibility = View.GONE
            holder.binding.addressText.visibility = View.GONE
        } else {
            holder.binding.addressTitleText.visibility = View.VISIBLE
            holder.binding.addressText.visibility = View.VISIBLE
            holder.binding.addressText.text = aboutUsItem.addressName
            // The row shows addressName, but a tap opens addressPath through openWebsite, so the
            // two fields must be kept consistent.
            holder.binding.addressText.setOnClickListener { v: View ->
                openWebsite(
                    aboutUsItem,
                    v
                )
            }
        }
        if (aboutUsItem.telPath.isEmpty()) {
            holder.binding.telTitleText.visibility = View.GONE
            holder.binding.telText.visibility = View.GONE
        } else {
            holder.binding.telTitleText.visibility = View.VISIBLE
            holder.binding.telText.visibility = View.VISIBLE
            holder.binding.telText.text = aboutUsItem.telPath
            holder.binding.telText.setOnClickListener { v: View ->
                dialPhone(
                    aboutUsItem,
                    v
                )
            }
        }
        if (aboutUsItem.emailPath.isEmpty()) {
            holder.binding.emailTitleText.visibility = View.GONE
            holder.binding.emailText.visibility = View.GONE
        } else {
            holder.binding.emailTitleText.visibility = View.VISIBLE
            holder.binding.emailText.visibility = View.VISIBLE
            holder.binding.emailText.text = aboutUsItem.emailPath
            holder.binding.emailText.setOnClickListener { v: View ->
                sendEmail(
                    aboutUsItem,
                    v
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutUsViewHolder {
        val feedPageItemBinding = AboutUsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AboutUsViewHolder(feedPageItemBinding)
    }

    override fun getItemCount(): Int {
        return aboutUsItems.size
    }

    /**
     * Html.fromHtml turns the markup into styled spans and honours CSS colour styles.
     * LinkMovementMethod is what lets the URL spans in the text react to taps.
     */
    private fun setHtmlText(textView: TextView, htmlText: String) {
        val strBuilder: Spanned = Html.fromHtml(htmlText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        textView.text = SpannableStringBuilder(strBuilder)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * ACTION_VIEW with the parsed addressPath lets the system pick a handler, such as a browser
     * for an http or https address. The view argument is not used.
     */
    private fun openWebsite(aboutUsItem: AboutUsItem, view: View) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(aboutUsItem.addressPath)
        )
        context?.startActivity(intent)
    }

    /**
     * ACTION_DIAL opens the dialer with "tel:" plus telPath already filled in, and the user still
     * has to place the call.
     */
    private fun dialPhone(aboutUsItem: AboutUsItem, view: View) {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:" + aboutUsItem.telPath)
        )
        context?.startActivity(intent)
    }

    /**
     * ACTION_SENDTO with a "mailto:" URI limits the choice to email apps and fills in emailPath as
     * the recipient.
     */
    private fun sendEmail(aboutUsItem: AboutUsItem, view: View) {
        val intent = Intent(
            Intent.ACTION_SENDTO, Uri.parse(
                "mailto:" + aboutUsItem.emailPath
            )
        )
        context?.startActivity(intent)
    }
}

/*
 * Builds styled Android text by laying typeface, colour and underline spans over plain strings.
 * The instance methods share two lazily created typefaces, a regular and a bold one, both derived
 * from the semibold family through the injected context. Most methods find a target word with
 * indexOf and style only its first occurrence, so that word must appear in the text. Some methods
 * return a new builder, while appendSuffix and applyTextSize change and return the builder passed
 * in. The companion helpers take a context per call and join two strings with one space before
 * styling each half.
 */
package ui.spans

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import app.support2.SpannableFactory
import app.ui.compose2.getColorInt
import app.ui.input.TypefaceSpan
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLTypeface
import annotations.Injectable

@Injectable
class SpanFormatter(private val context: Context) : SpannableFactory {

    /**
     * Created on first access and reused afterwards; the bold style is layered onto the semibold
     * family for buildIconText, buildBoldText and buildLink.
     */
    private val boldTypeface by lazy {
       Typeface
            .create(novaSemibold.typeface(context), Typeface.BOLD)
    }

    /**
     * Same family with normal style, reached through getTypeface wherever a regular-weight span is
     * set.
     */
    private val spanTypeface by lazy {
       Typeface
            .create(novaSemibold.typeface(context), Typeface.NORMAL)
    }

    override fun buildColoredText(
        textToSpan: String,
        secondPart: String,
        divider: String,
        color: Int?
    ): SpannableStringBuilder {
        // Only textToSpan is styled; divider and secondPart are appended as plain text, so for
        // "Total", ": " and "5" the spans cover indices 0 to 5 of "Total: 5".
        val textSpan = SpannableString(textToSpan).apply {
            val typeface = getTypeface()
            setSpan(TypefaceSpan(typeface), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A null color leaves the default colour; otherwise the value goes through
            // context.getColorInt, unlike spanWithColor, which takes a ready colour int.
            color?.also {
                setSpan(
                    ForegroundColorSpan(context.getColorInt(color)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return SpannableStringBuilder()
            .append(textSpan)
            .append(divider)
            .append(secondPart)
    }

    override fun buildIconText(
        colorRes: Int,
        nextText: String,
        divider: String
    ): SpannableStringBuilder {
        // The trailing space separates the words, so "ANYDAY" lands at indices 10 to 16 of the
        // result and the divider starts at 16.
        val firstText = "Northwind " //adding space
        val secondPart = "ANYDAY"

        val textSpan = SpannableString(firstText).apply {
            val typeface = getTypeface()
            setSpan(TypefaceSpan(typeface), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Only this word gets the bold typeface and the colour from colorRes; nextText follows the
        // divider unstyled.
        val anydaySpan = SpannableString(secondPart).apply {
            val anydayTypeface = boldTypeface
            setSpan(
                TypefaceSpan(anydayTypeface),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(context.getColorInt(colorRes)),
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return SpannableStringBuilder()
            .append(textSpan)
            .append(anydaySpan)
            .append(divider)
            .append(nextText)
    }

    override fun buildBoldText(textToSpan: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(textToSpan)
        builder.setSpan(
            TypefaceSpan(boldTypeface),
            0,
            textToSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    override fun formatTemplate(wholeText: String, vararg args: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder(wholeText)
        // Each arg must occur in wholeText, because indexOf returns -1 otherwise and setSpan
        // rejects a negative start; only the first match is styled, so "Pay 10 now" with arg "10"
        // spans indices 4 to 6.
        args.forEach {
            val startWordIndex = wholeText.indexOf(it)
            val endWordIndex = startWordIndex + it.length
            sb.setSpan(
                TypefaceSpan(getTypeface()),
                startWordIndex,
                endWordIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return sb
    }

    fun spanWordWithColor(wholeText: String, wordToSpanInText: String): SpannableStringBuilder {
        val typeface = getTypeface()
        // The typeface and the highlighted_link colour share the range of the first occurrence.
        val startWordIndex = wholeText.indexOf(wordToSpanInText)
        val endWordIndex = startWordIndex + wordToSpanInText.length

        return SpannableStringBuilder(wholeText)
            .apply {
                setSpan(TypefaceSpan(typeface), startWordIndex, endWordIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(
                    ForegroundColorSpan(context.getColorInt(R.color.highlighted_link)),
                    startWordIndex,
                    endWordIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }


    /**
     * Styles the caller's builder in place and returns that same object, so its existing spans
     * stay and the regular typeface is added on top.
     */
    override fun appendSuffix(wholeText : SpannableStringBuilder, wordToSpanInText: String): SpannableStringBuilder {
        val startWordIndex = wholeText.indexOf(wordToSpanInText)
        val endWordIndex = startWordIndex + wordToSpanInText.length

        wholeText
            .setSpan(TypefaceSpan(getTypeface()), startWordIndex, endWordIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return wholeText
    }

    /**
     * Same lookup as spanWordWithColor, but with the bold typeface and no colour.
     */
    override fun buildLink(wholeText: String, wordToSpanInText: String): SpannableStringBuilder {
        val typeFace = boldTypeface
        val startWordIndex = wholeText.indexOf(wordToSpanInText)
        val endWordIndex = startWordIndex + wordToSpanInText.length

        return SpannableStringBuilder(wholeText)
            .apply {
                setSpan(TypefaceSpan(typeFace), startWordIndex, endWordIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }

    override fun appendLink(wholeText : SpannableStringBuilder, wordToSpanInText: String): SpannableStringBuilder {
        val startWordIndex = wholeText.indexOf(wordToSpanInText)
        val endWordIndex = startWordIndex + wordToSpanInText.length

        // Copies wholeText and its spans into a new builder and underlines the first match there,
        // so the builder passed in gets no underline.
        return SpannableStringBuilder(wholeText)
            .apply {
                setSpan(UnderlineSpan(),startWordIndex, endWordIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }

    /**
     * Sets no text size: it gives indices 0 to postionOfSpan of source itself the regular typeface
     * and dark_grey colour, so postionOfSpan must lie within source's length.
     */
    override fun applyTextSize(source : SpannableStringBuilder, postionOfSpan: Int): SpannableStringBuilder {
        source.setSpan(TypefaceSpan(getTypeface()), 0, postionOfSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        source.setSpan(ForegroundColorSpan(context.getColorInt(R.color.dark_grey)), 0, postionOfSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return source
    }

    private fun getTypeface(): Typeface {
        return spanTypeface
    }

    /**
     * Stateless helpers that can be called without an instance; each one resolves typefaces from
     * the context it is given.
     */
    companion object SpanUtils {
        private val novaMedium = JLTypeface.NOVA_MEDIUM
        private val novaSemibold = JLTypeface.NOVA_SEMIBOLD

        fun spanWithColor(
            context: Context,
            baseText: String,
            secondaryString: String,
            @ColorInt secondaryStringColor: Int
        ): SpannableStringBuilder {
            val baseStringLength = baseText.length
            // One space joins the parts, so the second span starts at baseStringLength + 1; for
            // "Due" and "today" the typeface covers 0 to 3 and the colour 4 to 9 of "Due today".
            val builder = SpannableStringBuilder("$baseText $secondaryString")
            // Uses the semibold family directly, without the Typeface.create step that the
            // instance typefaces go through.
            val firstString = novaSemibold.typeface(context)
            val firstSpan: CharacterStyle = TypefaceSpan(firstString)

            builder.setSpan(firstSpan, 0, baseStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The colour is applied as given, with no resource lookup.
            builder.setSpan(
                ForegroundColorSpan(secondaryStringColor),
                baseStringLength + 1,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return builder
        }

        fun spanWithTypefaces(
            context: Context,
            baseText: String,
            secondaryString: String
        ): SpannableStringBuilder {
            val baseStringLength = baseText.length
            val builder = SpannableStringBuilder("$baseText $secondaryString")
            val firstString = novaMedium.typeface(context)
            // Medium weight goes on the base text and semibold on the secondary text, split at the
            // joining space as in spanWithColor.
            val secondString = novaSemibold.typeface(context)
            val firstSpan: CharacterStyle = TypefaceSpan(firstString)
            val secondSpan: CharacterStyle = TypefaceSpan(secondString)

            builder.setSpan(firstSpan, 0, baseStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                secondSpan,
                baseStringLength + 1,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return builder
        }

        fun underline(text: String) : SpannableString{
            return SpannableString(text).apply {
                // Underlines the whole text in a new SpannableString.
                setSpan(UnderlineSpan(), 0, text.length, 0)
            }
        }
    }
}

/*
 * Binds a single review row: text fields, a Compose star rating, an optional image carousel, two
 * feedback buttons, an external source line, a table of attribute labels and an optional reply
 * comment. Each bind rewrites these parts from the ReviewUiModel, because a recycled holder may
 * still show another review. User actions leave through the constructor callbacks. Image taps go
 * to onImageClick with the review's image list, authorText taps go to onReportClick, and both
 * feedback buttons go to onUsefulButtonClick, which tells them apart by the thumbUp flag.
 */
package review.overview.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.compose.setLambdaContent
import app.imageloading.PicassoImageLoader
import app.ui.stub.ViewTypes
import app.ui.compose2.hide
import app.ui.compose2.setTextAndShow
import app.ui.compose2.setVisibleIf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.review.R
import com.renlelio.android.review.databinding.ItemCommentBinding
import com.renlelio.android.ui.views.JLTextView
import reviewreport.ReviewSectionAdapter
import review.presentation.model.ReviewCommentUiModel
import review.presentation.model.ReviewImageUiModel
import review.presentation.model.ReviewUiModel
import app.review.ui.ReviewCommentRunnable

class ReviewCommentDelegate(
    private val imageLoader: PicassoImageLoader,
    private val columnCount: Int,
    private val imagesEnabled: Boolean,
    private val onImageClick: (imageIndex: Int, images: List<ReviewImageUiModel>) -> Unit,
    private val onReportClick: (reviewId: Int) -> Unit,
    private val onUsefulButtonClick: (adapterPosition: Int, reviewId: Int, thumbUp: Boolean) -> Unit,
) : AdapterDelegate<ViewTypes>() {

    /**
     * Any item of type REVIEW must be a ReviewUiModel, because onBindViewHolder casts it without a
     * check.
     */
    override fun isForViewType(position: Int, item: ViewTypes) = item.type == "REVIEW"

    override fun onBindViewHolder(items: ViewTypes, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val review = items as ReviewUiModel
        val binding = (holder as CommentViewHolder).binding

        binding.notHelpfulText.text = review.title
        binding.helpfulText.text = review.userAndCreatedDate
        binding.bodyText.text = review.text

        binding.composeView.setLambdaContent { ReviewStarRatingContent(review) }

        binding.titleText.setVisibleIf {
            review.showReviewItemStartRating
        }

        binding.imageCarousel.apply {
            if (imagesEnabled) {
                // A fresh image adapter is built on each bind, so the click lambda captures this
                // review's image list and the tapped index points into it.
                val imageAdapter = ReviewSectionAdapter(0)
                imageAdapter.delegatesManager.addDelegate(
                    ReviewImageItemDelegate(
                        imageLoader,
                        { imageIndex -> onImageClick(imageIndex, review.reviewImageUiModels) }
                    )
                )
                adapter = imageAdapter
                setItems(review.reviewImageUiModels)
                setVisibleIf { review.showImageCarousels }
            } else {
                hide()
            }
        }

        binding.authorText.setOnClickListener(
            { onReportClick(review.id) }
        )

        // A count of zero shows a plain label; otherwise the count is formatted into the string.
        // The same rule applies to negativeFeedbackCount on likeButton.
        val reportCount = review.positiveFeedbackCount
        val reportText = if (reportCount == 0) {
            holder.itemView.resources.getString(R.string.is_helpful)
        } else {
            holder.itemView.resources.getString(R.string.review_found_helpful, reportCount)
        }
        binding.reportButton.text = reportText

        val likeCount = review.negativeFeedbackCount
        val likeText = if(likeCount == 0) {
            holder.itemView.resources.getString(R.string.found_helpful)
        } else {
            holder.itemView.resources.getString(R.string.like_text, likeCount)
        }
        binding.likeButton.text = likeText

        // Both buttons are enabled or disabled from the model on every bind, so once
        // usefulButtonClicked is set they stay disabled after recycling.
        val enableButton = !review.usefulButtonClicked
        binding.reportButton.isEnabled = enableButton
        binding.likeButton.isEnabled = enableButton

        // The two listeners share one callback and differ only in thumbUp: true here, false for
        // likeButton. The position is read at click time, not at bind time.
        binding.reportButton.setOnClickListener(
            UsefulButtonClickListener(
                onUsefulButtonClick, holder, review
            )
        )

        binding.likeButton.setOnClickListener(
            NotUsefulButtonClickListener(
                onUsefulButtonClick, holder, review
            )
        )

        // A blank or whitespace-only source hides dateText.
        if(review.externalSource.isNotBlank()) {
            val externalSource = review.externalSource
            binding.dateText.setTextAndShow(
                holder.itemView.resources.getString(R.string.review_external_source, externalSource)
            )
        } else {
            binding.dateText.hide()
        }

        // Rows from the previous bind are removed first; otherwise a recycled holder would keep
        // adding rows.
        binding.table.removeAllViews()
        lateinit var tableRow: TableRow
        for ((index, attribute) in review.attributes.withIndex()) {
            // A new row starts at index 0 and whenever the current row holds columnCount views.
            // The index 0 test runs first, so the lateinit tableRow is never read before it is
            // set. With columnCount 2 and three attributes, indexes 0 and 1 share a row and index
            // 2 opens a second row.
            if (index == 0 || tableRow.childCount == columnCount) {
                tableRow = TableRow(holder.itemView.context)
                tableRow.id = View.generateViewId()
                // A row gets a top margin once index + 1 reaches columnCount. With columnCount 2
                // only the second and later rows get it; with columnCount 1 the first row does
                // too.
                if (index + 1 >= columnCount) {
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = tableRow.resources.getDimension(R.dimen.space_half).toInt()
                    }
                    tableRow.layoutParams = params
                }
                binding.table.addView(tableRow)
            }

            val attributeTextView = JLTextView(holder.itemView.context, null)
            attributeTextView.apply {
                val defaultHeight =
                    resources.getDimension(R.dimen.space_double).toInt()
                height = defaultHeight
                id = View.generateViewId()
                text = attribute
                val textSize = resources.getDimension(R.dimen.text_attribute)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            tableRow.addView(attributeTextView)
        }

        binding.ratingText.setVisibleIf {
            review.showCreatedDate
        }

        binding.ratingText.text = review.sampleBadge

        binding.commentView.setVisibleIf {
            review.showCommentView
        }

        binding.replyText.setVisibleIf {
            review.showCommentTitle
        }

        // With no comment, the comment views keep whatever content they had; only their visibility
        // is set above from showCommentView.
        review.comment?.let { comment: ReviewCommentUiModel ->
            val commentView = binding.commentView
            // The expansion state is written back into the comment model, so it is still known
            // after the row is rebound.
            commentView.expandListener = { comment.expanded = it }
            commentView.toggleView.visibility = View.GONE

            val commentTextView = commentView.contentView
            // Line count is unlimited before layout, so ReviewCommentRunnable, which runs once
            // just before the next draw, sees the full text laid out.
            commentTextView.maxLines = Integer.MAX_VALUE
            commentTextView.text = comment.text
            OneShotPreDrawListener.add(
                commentTextView,
                ReviewCommentRunnable(
                    commentTextView, commentView, comment
                )
            )
            commentView.overflowView.text = comment.authorLine
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
        return CommentViewHolder(view)
    }

    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemCommentBinding by viewBinding()
    }
}

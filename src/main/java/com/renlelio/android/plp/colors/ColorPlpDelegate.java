/*
 * Shows one colour swatch per row of a list of NewColorSwatch items. onCreateViewHolder inflates
 * the row, reads the swatch size in pixels and hands it to each holder along with the delegate's
 * three collaborators, so onBindViewHolder can reach them through the holder alone. Binding picks
 * one image source per swatch: a swatch URL first, then a drawable for the exact colour, then one
 * for the basic colour, else none. It then outlines the swatch according to availability.
 */
package com.renlelio.android.plp.colors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.product_common.models.NewColorSwatch;

import app.base.core.swatches.SwatchResourceProvider;
import app.base.core.ui.imaging.ImageLoader;
import app.base.core.common.images.ImageUrlResolver;
import app.base.core.common.adapter.delegate.AdapterDelegate;

import java.util.List;

/**
 * Renders {@link NewColorSwatch} models.
 */
public class ColorPlpDelegate extends AdapterDelegate {

    public final ImageUrlResolver urlResolver;
    public final ImageLoader imageLoader;
    public final SwatchResourceProvider swatchResources;

    public ColorPlpDelegate(ImageUrlResolver urlResolver, ImageLoader imageLoader, SwatchResourceProvider swatchResources) {
        this.urlResolver = urlResolver;
        this.imageLoader = imageLoader;
        this.swatchResources = swatchResources;
    }

    /**
     * Answers true for every item and position, so this delegate accepts any row it is offered.
     */
    @Override
    public boolean isForViewType(Object items, int position) {
        return true;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The items object must be a List whose element at position is a NewColorSwatch, or the
        // casts throw; getColorSwatchUrl must not return null, since isEmpty is called on it.
        NewColorSwatch swatch = (NewColorSwatch) ((List) items).get(position);
        Context context = holder.itemView.getContext();
        if (!swatch.getColorSwatchUrl().isEmpty()) {
            ((ColorPlpDelegate.ColorPlpViewHolder) holder).urlResolver.loadImage(
                    ((ColorPlpDelegate.ColorPlpViewHolder) holder).swatchSize,
                    ((ColorPlpDelegate.ColorPlpViewHolder) holder).swatchResources
                            .resolveUrl(swatch.getColorSwatchUrl()),
                    ((ColorPlpDelegate.ColorPlpViewHolder) holder).colorImage);
        } else {
            // Fall back to the basic colour when there is no drawable for the exact colour
            Drawable colorDrawable = ((ColorPlpDelegate.ColorPlpViewHolder) holder).imageLoader
                    .getColorDrawable(context, swatch.getColor());
            // Example: a swatch with no URL, whose exact colour has no drawable but whose basic
            // colour does, is shown with the basic colour's drawable.
            if (colorDrawable != null) {
                ((ColorPlpDelegate.ColorPlpViewHolder) holder).colorImage.setImageDrawable(colorDrawable);
            } else {
                Drawable basicColorDrawable = ((ColorPlpDelegate.ColorPlpViewHolder) holder).imageLoader
                        .getColorDrawable(context, swatch.getBasicColor());
                // When neither colour resolves, the image is cleared so a reused holder does not
                // keep the previous row's swatch. After any branch, the container's foreground
                // becomes the normal grey outline for available swatches or the out-of-stock
                // outline otherwise.
                if (basicColorDrawable != null) {
                    ((ColorPlpDelegate.ColorPlpViewHolder) holder).colorImage.setImageDrawable(basicColorDrawable);
                } else {
                    ((ColorPlpDelegate.ColorPlpViewHolder) holder).colorImage.setImageDrawable(null);
                }
            }
        }
        ((ColorPlpDelegate.ColorPlpViewHolder) holder).container
                .setForeground(ContextCompat
                        .getDrawable(context, swatch.isAvailable() ? R.drawable.circle_grey_outline
                                : R.drawable.circle_grey_outline_outstock));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without attaching it to parent, since the RecyclerView attaches it
        // itself; the swatch size is read once per holder from a dimension resource, in pixels.
        return new ColorPlpViewHolder(inflater.inflate(R.layout.item_plp_color, parent, false),
                parent.getContext().getResources().getDimensionPixelSize(R.dimen.color_swatch_size), urlResolver,
                imageLoader, swatchResources);
    }

    /**
     * Holds a row's views plus the size and collaborators that binding uses, so binding reads
     * everything from the holder rather than from the delegate.
     */
    public static class ColorPlpViewHolder extends RecyclerView.ViewHolder {

        @BindView(value = R.id.item_color_plp_container) public FrameLayout container;
        @BindView(value = R.id.item_color_plp_image) public AppCompatImageView colorImage;

        public final int swatchSize;
        public final ImageUrlResolver urlResolver;
        public final ImageLoader imageLoader;
        public final SwatchResourceProvider swatchResources;

        public ColorPlpViewHolder(View itemView, int swatchSize, ImageUrlResolver urlResolver, ImageLoader imageLoader,
                SwatchResourceProvider swatchResources) {
            super(itemView);
            this.swatchSize = swatchSize;
            this.urlResolver = urlResolver;
            this.imageLoader = imageLoader;
            this.swatchResources = swatchResources;
            ButterKnife.bind(this, itemView);
        }
    }
}

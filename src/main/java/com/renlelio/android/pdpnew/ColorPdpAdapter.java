/*
 * Shows a product's colour swatches in a RecyclerView, collapsing long lists to three rows until
 * setShowAll(true) is called. setProductDetails must run before rows are bound. It fills the full
 * and displayed lists and finds the selected swatch, and onBindViewHolder reads availability from
 * those same details. A tap on a swatch calls selectColour on this adapter through the holder's
 * listener. That redraws every row and reports the chosen ColourSpec to the image loader callback.
 */
package com.renlelio.android.pdpnew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.product_common.models.ColourSpec;
import com.renlelio.android.product_common.models.NewProductDetails;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.views.CrossView;

import app.core.main.di.component.AppComponent;
import app.core.main.utils.SwatchResourceProvider;
import app.core.main.pdp.ColourSelectionListener;
import app.core.main.data.ColorImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the colour swatches of a product.
 */
public class ColorPdpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ColourSelectionListener {

    public final ColorImageLoader colourListener;

    /**
     * displayedColourSpecs is either allColourSpecs itself or a sublist view of its first items,
     * so a position means the same spec in both lists.
     */
    public List<ColourSpec> allColourSpecs = new ArrayList<>();
    public List<ColourSpec> displayedColourSpecs = new ArrayList<>();

    /**
     * -1 means no selection; it never equals a bound position, so no swatch is drawn selected.
     */
    public int selectedPosition = -1;

    public SwatchResourceProvider swatchUrlHelper;

    public NewProductDetails productDetails;

    public int collapseThreshold;
    public int collapsedCount;
    public boolean checkAvailability = true;

    /**
     * @param rowColumnCount number of columns per row; the collapsed list shows three rows
     */
    public ColorPdpAdapter(ColorImageLoader colourListener, int rowColumnCount) {
        // Stable ids let RecyclerView match rows across the full notifyDataSetChanged refreshes
        // this adapter uses; ids come from getItemId.
        setHasStableIds(true);
        this.colourListener = colourListener;
        // With 4 columns, collapsedCount is 12 (three rows) and collapseThreshold is 16. A product
        // with 17 colours is cut to 12, while one with 16 shows all 16, so collapsing never hides
        // a single row alone.
        this.collapsedCount = rowColumnCount * 3;
        this.collapseThreshold = collapsedCount + rowColumnCount;
        // The swatch URL helper is fetched once from the application component and handed to every
        // holder created later.
        this.swatchUrlHelper =
                ((AppComponent) JLApplication.getAppComponent()).swatchResourceProvider.get();
    }

    public void setShowAll(boolean showAll) {
        // Collapsing again keeps the first collapsedCount specs; notifyDataSetChanged then redraws
        // all rows.
        displayedColourSpecs = showAll ? allColourSpecs : allColourSpecs.subList(0, collapsedCount);
        notifyDataSetChanged();
    }

    public void selectColour(int position) {
        selectedPosition = position;
        // Every row rebinds, so the previous swatch loses its selected state; the listener then
        // gets the spec at that displayed position.
        notifyDataSetChanged();
        colourListener.onColourSelected(displayedColourSpecs.get(selectedPosition));
    }

    public void setProductDetails(final NewProductDetails productDetails) {
        this.productDetails = productDetails;
        allColourSpecs = productDetails.getColourSpecs();

        // collapse only when more than one extra row would be hidden
        displayedColourSpecs = collapseThreshold < allColourSpecs.size()
                ? allColourSpecs.subList(0, collapsedCount)
                : allColourSpecs;

        if (this.productDetails.getSelectedColourSpec() != null) {
            // The index is taken in allColourSpecs, which matches the displayed row because the
            // displayed list is a prefix. indexOf gives -1 when the spec is not in the list.
            selectedPosition = allColourSpecs.indexOf(this.productDetails.getSelectedColourSpec());
        } else {
            selectedPosition = -1;
        }
    }

    @Override
    public int getItemCount() {
        return displayedColourSpecs.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the spec's hashCode, so a row's id follows its ColourSpec rather than its
        // position.
        return displayedColourSpecs.get(position).hashCode();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ColourSpec colourSpec = displayedColourSpecs.get(position);
        boolean selected = selectedPosition == position;
        // Availability comes from the adapter's current product details.
        boolean enabled = productDetails.
                isProductWithColourAndSizeAvailable(colourSpec.getDescription());

        // With availability checks off, the swatch is always enabled; otherwise it is enabled only
        // when the product reports this colour available. checkAvailability here is the holder's
        // copy, taken when the holder was created.
        viewHolder.mainLayout.setState(!viewHolder.checkAvailability || enabled, selected);

        viewHolder.colorName.setText(colourSpec.getDescription());
        String url = viewHolder.swatchUrlHelper.buildSwatchUrl(colourSpec.getSwatchurl());
        // An empty swatch URL skips the image load and clears the image a recycled holder showed.
        if (!url.isEmpty()) {
            // touchSize was read once per holder from a dimension resource and is passed to the
            // loader with the URL.
            JLApplication.getImageLoader().loadImage(viewHolder.touchSize, url, viewHolder.circleImageView);
        } else {
            viewHolder.circleImageView.setImageDrawable(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_pdp_color, parent, false);
        // The holder gets the current productDetails and checkAvailability, plus this adapter as
        // its click listener.
        return new ViewHolder(view, productDetails, this, swatchUrlHelper, checkAvailability);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.color_prview)
        public ImageView circleImageView;

        @BindView(R.id.color_name)
        public JLTextView colorName;

        @BindView(R.id.color_background)
        public CrossView mainLayout;

        public final SwatchResourceProvider swatchUrlHelper;
        public final NewProductDetails productDetails;
        public boolean checkAvailability;
        public int touchSize;

        public ColourSelectionListener listener;

        public ViewHolder(View itemView, NewProductDetails productDetails,
                   ColourSelectionListener listener, SwatchResourceProvider swatchUrlHelper,
                   boolean checkAvailability) {
            super(itemView);
            touchSize = itemView.getContext().getResources().getDimensionPixelSize
                    (R.dimen.half_touchSize);
            // bind fills the @BindView fields and must run before mainLayout is used below.
            ButterKnife.bind(this, itemView);
            this.swatchUrlHelper = swatchUrlHelper;
            this.productDetails = productDetails;
            this.listener = listener;
            // getLayoutPosition is read at click time, so a recycled holder selects the row it
            // currently shows. The listener is cast back to ColorPdpAdapter to reach selectColour.
            mainLayout.setOnClickListener(view ->
                    ((ColorPdpAdapter) this.listener).selectColour(getLayoutPosition()));
            this.checkAvailability = checkAvailability;
        }

    }

}

/*
 * Holds the mutable state of a refined product listing (products, facets, sorting, paging, click
 * flags, banners and ad data) and moves it across Android parcels by hand. writeToParcel emits
 * every field in one fixed sequence, and the nested Creator rebuilds an instance by reading that
 * same sequence back. The two methods must stay in lockstep: collections go out as a size followed
 * by their items, and nullable objects go out as a 0 or 1 presence int followed by the object only
 * when it is 1. clone gives a shallow copy through Object.clone.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.core.models.Crumbs
import com.renlelio.android.core.network.SortBy
import navigation.ProductListData
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is a var with a default, so an empty instance can be built and then filled in.
 * totalPages starts at DEFAULT_TOTAL_PAGES, which is 0, and totalProducts also starts at 0.
 */
class RefinementsData(
    var productList: List<NewProduct> = ArrayList(),
    var facetMap: Map<String, Facet> = emptyMap(),
    var facetId: String = "",
    var categoryTitle: String? = "",
    var sortBy: SortBy = SortBy.DEFAULT,
    var browseBy: Int = 102,
    var categoryId: String? = "",
    var keyword: String? = "",
    var displayName: String? = "",
    var totalPages: Int = DEFAULT_TOTAL_PAGES, // Total no of pages
    var totalProducts: Int = 0,
    var isDoneClicked: Boolean = false,
    var isClearAllClicked: Boolean = false,
    var isSortByClicked: Boolean = false,
    var isChipFilterClicked: Boolean = false,
    var didYouMeanData: DidYouMeanData? = null,
    var filtersContent: List<FilterAndCategory> = ArrayList(),
    var ownBrandBannerData: BannerData? = null,
    var arBannerData: BannerData? = null,
    var membersWeekBannerData: BannerData? = null,
    var baseFacetId: String = "",
    var crumbs: List<Crumbs> = emptyList(),
    var searchType: String = "",
    var isAnalyticsTracked: Boolean = false,
    var idInCache: String = "",
    var diorBannerType: DiorBannerType = DiorBannerType.NONE,
    var pageInfoDetail: String = "",
    var originalFacets: Map<String, Facet> = mapOf(),
    var citrusAD: CitrusAD? = null,
    var shownCampaigns:List<String> = arrayListOf(),
    var suggestedFilters: List<SuggestedFilter> = emptyList(),
    var valriNoBannerData: BannerData? = null,
    var christmasBanner: BannerData? = null,
    var appOnlyBeautyBanner:BannerData? = null,
) : Parcelable, Cloneable, ProductListData {

    // Object.clone copies the field references only, so a clone shares its lists, maps and banner
    // objects with the source. The result is typed Any, so callers must cast it to
    // RefinementsData.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents() = 0

    // Position is the only thing that tells the reader which value belongs to which field. A new
    // field must be written here and read in Creator at the same point, or every later field is
    // misread.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as a count followed by each item, so two products become the int 2 and
        // then two product records.
        dest.writeInt(productList.size)
        for (product in productList) {
            product.writeToParcel(dest, flags)
        }
        with(dest) {
            writeInt(facetMap.size)
            // Each entry is written key first, then value, in the map's iteration order. Creator
            // refills a LinkedHashMap, so that order survives the round trip.
            for (facet in facetMap) {
                writeString(facet.key)
                facet.value.writeToParcel(this, flags)
            }
            writeString(facetId)
            writeString(categoryTitle)
            writeParcelable(sortBy, flags)
            writeInt(browseBy)
            writeString(categoryId)
            writeString(keyword)
            writeString(displayName)
            writeInt(totalPages)
            writeInt(totalProducts)
            // Booleans travel as ints, and Creator treats any nonzero int as true.
            writeInt(if (isDoneClicked) 1 else 0)
            writeInt(if (isClearAllClicked) 1 else 0)
            writeInt(if (isSortByClicked) 1 else 0)
            writeInt(if (isChipFilterClicked) 1 else 0)
        }

        // The 0 or 1 flag tells Creator whether an object follows, so a null field costs one int
        // and nothing else.
        if (didYouMeanData == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            didYouMeanData?.writeToParcel(dest, flags)
        }
        dest.writeInt(filtersContent.size)
        for (filter in filtersContent) {
            filter.writeToParcel(dest, flags)
        }

        if (ownBrandBannerData == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            ownBrandBannerData?.writeToParcel(dest, flags)
        }
        if (arBannerData == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            arBannerData?.writeToParcel(dest, flags)
        }
        if (membersWeekBannerData == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            membersWeekBannerData?.writeToParcel(dest, flags)
        }
        dest.writeString(baseFacetId)
        // writeParcelable also records each crumb's class name, which readParcelable in Creator
        // needs in order to find the type.
        dest.writeInt(crumbs.size)
        for (crumb in crumbs) {
            dest.writeParcelable(crumb, flags)
        }
        dest.writeString(searchType)
        dest.writeInt(if (isAnalyticsTracked) 1 else 0)
        dest.writeString(idInCache)
        // The enum goes out by constant name. On read, valueOf throws IllegalArgumentException if
        // that name no longer matches a DiorBannerType constant.
        dest.writeString(diorBannerType.name)
        dest.writeString(pageInfoDetail)
        with(dest) {
            writeInt(originalFacets.size)
            for (facet in originalFacets) {
                writeString(facet.key)
                facet.value.writeToParcel(this, flags)
            }
        }
        if (citrusAD == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            citrusAD?.writeToParcel(dest, flags)
        }
        // writeStringList writes a count and then the strings, which matches createStringArrayList
        // on the read side.
        dest.writeStringList(shownCampaigns)
        dest.writeInt(suggestedFilters.size)
        for (suggestedFilter in suggestedFilters) {
            suggestedFilter.writeToParcel(dest, flags)
        }

        // These three banners use the same presence flag and are the last values written. Creator
        // reads them last, in this same order.
        if (valriNoBannerData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            valriNoBannerData?.writeToParcel(dest, flags)
        }
        if (christmasBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            christmasBanner?.writeToParcel(dest, flags)
        }
        if (appOnlyBeautyBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appOnlyBeautyBanner?.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RefinementsData> {
        // Fields are read back in the order writeToParcel wrote them
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RefinementsData {
            // Inside with(parcel), a bare readInt and parcel.readInt are the same call. The
            // non-null String fields use readString()!!, so a parcel with a null at one of those
            // positions throws NullPointerException.
            return with(parcel) {
                RefinementsData(
                    productList = MutableList(readInt()) { parcelableCreator<NewProduct>().createFromParcel(parcel) },
                    facetMap = run {
                        // The size comes first and sets the repeat count. The map is keyed by
                        // String? because readString returns a nullable value.
                        val size = readInt()
                        val map = LinkedHashMap<String?, Facet>(size)
                        repeat(size) {
                            map.put(readString(), Facet.CREATOR.createFromParcel(parcel))
                        }
                        // This cast is not checked at runtime. It holds because writeToParcel only
                        // wrote keys taken from a Map<String, Facet>.
                        map as Map<String, Facet>
                    },
                    facetId = readString()!!,
                    categoryTitle = readString(),
                    sortBy = readParcelable<SortBy>(RefinementsData::class.java.classLoader)!!,
                    browseBy = readInt(),
                    categoryId = readString(),
                    keyword = readString(),
                    displayName = readString(),
                    totalPages = readInt(),
                    totalProducts = readInt(),
                    isDoneClicked = readInt() != 0,
                    isClearAllClicked = readInt() != 0,
                    isSortByClicked = readInt() != 0,
                    isChipFilterClicked = readInt() != 0,
                    didYouMeanData = if (parcel.readInt() == 0) {
                        // A flag of 0 means nothing was written for this object, so no bytes are
                        // consumed here. Any other value means a DidYouMeanData record follows.
                        null
                    }
                    else {
                        DidYouMeanData.CREATOR.createFromParcel(parcel)
                    },
                    filtersContent = MutableList(readInt()) { FilterAndCategory.CREATOR.createFromParcel(parcel) },
                    ownBrandBannerData = if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        BannerData.CREATOR.createFromParcel(parcel)
                    },
                    arBannerData = if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        BannerData.CREATOR.createFromParcel(parcel)
                    },
                    membersWeekBannerData = if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        BannerData.CREATOR.createFromParcel(parcel)
                    },
                    baseFacetId = readString()!!,
                    crumbs = run {
                        // This mirrors the crumb loop in writeToParcel: read the count, then read
                        // one readParcelable record per crumb using this class's loader.
                        val size = readInt()
                        val list = ArrayList<Crumbs?>(size)
                        repeat(size) {
                            list.add(readParcelable<Crumbs>(RefinementsData::class.java.classLoader))
                        }
                        list as List<Crumbs>
                    },
                    searchType = readString()!!,
                    isAnalyticsTracked = readInt() != 0,
                    idInCache = readString()!!,
                    diorBannerType = DiorBannerType.valueOf(readString()!!),
                    pageInfoDetail = readString()!!,
                    originalFacets = run {
                        // originalFacets is rebuilt the same way as facetMap, because both were
                        // written with the same key-then-value loop.
                        val size = readInt()
                        val map = LinkedHashMap<String?, Facet>(size)
                        repeat(size) {
                            map.put(readString(), Facet.CREATOR.createFromParcel(parcel))
                        }
                        map as Map<String, Facet>
                    },
                    citrusAD = if (parcel.readInt() == 0) {
                        null
                    }
                    else {
                        // CitrusAD is rebuilt through the kotlinx.parcelize parcelableCreator
                        // lookup instead of a hand-written CREATOR field, the same way as
                        // NewProduct.
                        parcelableCreator<CitrusAD>().createFromParcel(parcel)
                    },
                    shownCampaigns = createStringArrayList() as List<String>,
                    suggestedFilters = MutableList(readInt()) { SuggestedFilter.CREATOR.createFromParcel(parcel) },
                    valriNoBannerData = if (parcel.readInt() == 0) {
                        null
                    } else {
                        BannerData.CREATOR.createFromParcel(parcel)
                    },

                    christmasBanner = if (parcel.readInt() == 0) {
                        null
                    } else {
                        BannerData.CREATOR.createFromParcel(parcel)
                    },
                    appOnlyBeautyBanner = if(readInt() == 0) {
                        null
                    } else  {
                        // This is the final read. If writeToParcel gained a trailing field without
                        // a matching read here, the rest of the parcel would simply go unread.
                        BannerData.CREATOR.createFromParcel(parcel)
                    },
                )
            }
        }


        /**
         * The array is filled with nulls, as Parcelable.Creator.newArray allows.
         */
        override fun newArray(size: Int) = arrayOfNulls<RefinementsData>(size)
    }

    // DEFAULT_TOTAL_PAGES is the constructor default for totalPages.
    companion object {
        const val DEFAULT_TOTAL_PAGES = 0
        const val DEFAULT_NEXT_PAGE = 1
        @JvmField
        val CREATOR: Parcelable.Creator<RefinementsData> = Creator()
    }
}

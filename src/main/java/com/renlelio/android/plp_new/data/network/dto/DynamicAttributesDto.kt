package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Hand-written value holder for the attribute map decoded by JsonField; equals, hashCode and
 * toString must each list the same 75 properties, so a property added here has to be added to all
 * three. Only beautyProductType and isViewInRoomAvailable are public; the rest are read only by
 * those three methods. The keys "augmentedRealityImageAvailable" and
 * "augmentedrealityimageavailable" differ only in letter case, so they bind to two separate
 * properties that can hold different values.
 */
class DynamicAttributesDto(
    @field:JsonField("accessoriesincluded") private val accessoriesincluded: String,
    @field:JsonField("audiocapability") private val audiocapability: String,
    @field:JsonField("augmentedRealityImageAvailable") private val augmentedRealityImageAvailable: String,
    @field:JsonField("batteriesincluded") private val batteriesincluded: String?,
    @field:JsonField("beautyproducttype") val beautyProductType: String,
    @field:JsonField("bluetoothenabled") private val bluetoothenabled: String?,
    @field:JsonField("bracketincluded") private val bracketincluded: String?,
    @field:JsonField("brand") private val brand: String,
    @field:JsonField("builtinspeakers") private val builtinspeakers: String?,
    @field:JsonField("cablelength") private val cablelength: String?,
    @field:JsonField("colour") private val colour: String,
    @field:JsonField("combinedweight") private val combinedweight: String?,
    @field:JsonField("connections") private val connections: String,
    @field:JsonField("connectivitytype") private val connectivitytype: String,
    @field:JsonField("countryoforigin") private val countryoforigin: String?,
    @field:JsonField("dimensions") private val dimensions: String,
    @field:JsonField("dimensionswithstand") private val dimensionswithstand: String,
    @field:JsonField("disrupterBlockCTAText") private val disrupterBlockCTAText: String,
    @field:JsonField("disrupterBlockCampaignName") private val disrupterBlockCampaignName: String,
    @field:JsonField("disrupterBlockAdId") private val disrupterBlockAdId: String,
    @field:JsonField("disrupterBlockCTAFlag") private val disrupterBlockCTAFlag: String,
    @field:JsonField("disrupterBlockCTAAccessibility") private val disrupterBlockCTAAccessibility: String,
    @field:JsonField("eligibleForTradeIn") private val eligibleForTradeIn: String,
    @field:JsonField("energyconsumptioninhighdynamicrangeper1000hkwh") private val energyconsumptioninhighdynamicrangeper1000hkwh: String,
    @field:JsonField("energyconsumptioninstandarddynamicrangeper1000hkwh") private val energyconsumptioninstandarddynamicrangeper1000hkwh: String?,
    @field:JsonField("energyratinghdr") private val energyratinghdr: String,
    @field:JsonField("energyratingoverall") private val energyratingoverall: String,
    @field:JsonField("exclusivetojohnlewis") private val exclusivetojohnlewis: String?,
    @field:JsonField("fittingtype") private val fittingtype: String,
    @field:JsonField("guarantee") private val guarantee: String?,
    @field:JsonField("harddrive") private val harddrive: String?,
    @field:JsonField("hddrecordingcapacity") private val hddrecordingcapacity: String?,
    @field:JsonField("hdrenabled") private val hdrenabled: String,
    @field:JsonField("internalstoragesize") private val internalstoragesize: String?,
    @field:JsonField("augmentedrealityimageavailable") val isViewInRoomAvailable: String,
    @field:JsonField("manufacturerpartnumbermpn") private val manufacturerpartnumbermpn: String,
    @field:JsonField("manufacturerswarranty") private val manufacturerswarranty: String?,
    @field:JsonField("masterbrand") private val masterbrand: String?,
    @field:JsonField("modelnamenumber") private val modelnamenumber: String,
    @field:JsonField("nfcenabled") private val nfcenabled: String,
    @field:JsonField("numberoftuners") private val numberoftuners: String,
    @field:JsonField("onlineexclusive") private val onlineexclusive: String?,
    @field:JsonField("operatingsystem") private val operatingsystem: String?,
    @field:JsonField("operatingsystemfilter") private val operatingsystemfilter: String,
    @field:JsonField("packageddimensions") private val packageddimensions: String,
    @field:JsonField("pictureresolution") private val pictureresolution: String,
    @field:JsonField("ports") private val ports: String?,
    @field:JsonField("power") private val power: String?,
    @field:JsonField("powerconsumptionstandby") private val powerconsumptionstandby: String,
    @field:JsonField("powersupply") private val powersupply: String?,
    @field:JsonField("producttype1") private val producttype1: String,
    @field:JsonField("pstidefinedsupportperiod") private val pstidefinedsupportperiod: String?,
    @field:JsonField("pstiinscope") private val pstiinscope: String?,
    @field:JsonField("pstistatementofcomplianceincluded") private val pstistatementofcomplianceincluded: String?,
    @field:JsonField("range") private val range: String?,
    @field:JsonField("refreshrate") private val refreshrate: String?,
    @field:JsonField("remotecontrol") private val remotecontrol: String,
    @field:JsonField("screenresolution") private val screenresolution: String?,
    @field:JsonField("screensize") private val screensize: String,
    @field:JsonField("screensizestv") private val screensizestv: String,
    @field:JsonField("screentype") private val screentype: String,
    @field:JsonField("sellingbrand") private val sellingbrand: String?,
    @field:JsonField("smarttechnology") private val smarttechnology: String?,
    @field:JsonField("smarttv") private val smarttv: String,
    @field:JsonField("suitablefor") private val suitablefor: String?,
    @field:JsonField("tabletopstandincluded") private val tabletopstandincluded: String,
    @field:JsonField("timer") private val timer: String?,
    @field:JsonField("totalspeakeroutputrms") private val totalspeakeroutputrms: String,
    @field:JsonField("truecolour") private val truecolour: String,
    @field:JsonField("tuner") private val tuner: String?,
    @field:JsonField("vesawallmountdimension") private val vesawallmountdimension: String?,
    @field:JsonField("viewingangle") private val viewingangle: String?,
    @field:JsonField("visionfeatures") private val visionfeatures: String,
    @field:JsonField("weight") private val weight: String?,
    @field:JsonField("wirelessconnection") private val wirelessconnection: String?
) {
    // Two instances are equal only when all 75 properties match, so any difference in a private
    // attribute also makes them unequal. Comparisons use String equality, so case and whitespace
    // count: "Yes" and "yes" are not equal.
    override fun equals(other: Any?): Boolean {
        // Same reference is equal without walking all 75 comparisons.
        if (this === other) return true
        // The class is final by Kotlin default, so this is-check accepts exactly this type; it
        // also returns false for a null argument.
        if (other !is DynamicAttributesDto) return false
        // Kotlin's != calls equals and is null-safe, so the nullable properties below need no
        // special handling: two nulls match, and null against any string does not.
        if (accessoriesincluded != other.accessoriesincluded) return false
        if (audiocapability != other.audiocapability) return false
        if (augmentedRealityImageAvailable != other.augmentedRealityImageAvailable) return false
        if (batteriesincluded != other.batteriesincluded) return false
        if (beautyProductType != other.beautyProductType) return false
        if (bluetoothenabled != other.bluetoothenabled) return false
        if (bracketincluded != other.bracketincluded) return false
        if (brand != other.brand) return false
        if (builtinspeakers != other.builtinspeakers) return false
        if (cablelength != other.cablelength) return false
        if (colour != other.colour) return false
        if (combinedweight != other.combinedweight) return false
        if (connections != other.connections) return false
        if (connectivitytype != other.connectivitytype) return false
        if (countryoforigin != other.countryoforigin) return false
        if (dimensions != other.dimensions) return false
        if (dimensionswithstand != other.dimensionswithstand) return false
        if (disrupterBlockCTAText != other.disrupterBlockCTAText) return false
        if (disrupterBlockCampaignName != other.disrupterBlockCampaignName) return false
        if (disrupterBlockAdId != other.disrupterBlockAdId) return false
        if (disrupterBlockCTAFlag != other.disrupterBlockCTAFlag) return false
        if (disrupterBlockCTAAccessibility != other.disrupterBlockCTAAccessibility) return false
        if (eligibleForTradeIn != other.eligibleForTradeIn) return false
        if (energyconsumptioninhighdynamicrangeper1000hkwh != other.energyconsumptioninhighdynamicrangeper1000hkwh) return false
        if (energyconsumptioninstandarddynamicrangeper1000hkwh != other.energyconsumptioninstandarddynamicrangeper1000hkwh) return false
        if (energyratinghdr != other.energyratinghdr) return false
        if (energyratingoverall != other.energyratingoverall) return false
        if (exclusivetojohnlewis != other.exclusivetojohnlewis) return false
        if (fittingtype != other.fittingtype) return false
        if (guarantee != other.guarantee) return false
        if (harddrive != other.harddrive) return false
        if (hddrecordingcapacity != other.hddrecordingcapacity) return false
        if (hdrenabled != other.hdrenabled) return false
        if (internalstoragesize != other.internalstoragesize) return false
        // This compares the lowercase-key value only; augmentedRealityImageAvailable from the
        // camel-case key is checked separately above.
        if (isViewInRoomAvailable != other.isViewInRoomAvailable) return false
        if (manufacturerpartnumbermpn != other.manufacturerpartnumbermpn) return false
        if (manufacturerswarranty != other.manufacturerswarranty) return false
        if (masterbrand != other.masterbrand) return false
        if (modelnamenumber != other.modelnamenumber) return false
        if (nfcenabled != other.nfcenabled) return false
        if (numberoftuners != other.numberoftuners) return false
        if (onlineexclusive != other.onlineexclusive) return false
        if (operatingsystem != other.operatingsystem) return false
        if (operatingsystemfilter != other.operatingsystemfilter) return false
        if (packageddimensions != other.packageddimensions) return false
        if (pictureresolution != other.pictureresolution) return false
        if (ports != other.ports) return false
        if (power != other.power) return false
        if (powerconsumptionstandby != other.powerconsumptionstandby) return false
        if (powersupply != other.powersupply) return false
        if (producttype1 != other.producttype1) return false
        if (pstidefinedsupportperiod != other.pstidefinedsupportperiod) return false
        if (pstiinscope != other.pstiinscope) return false
        if (pstistatementofcomplianceincluded != other.pstistatementofcomplianceincluded) return false
        if (range != other.range) return false
        if (refreshrate != other.refreshrate) return false
        if (remotecontrol != other.remotecontrol) return false
        if (screenresolution != other.screenresolution) return false
        if (screensize != other.screensize) return false
        if (screensizestv != other.screensizestv) return false
        if (screentype != other.screentype) return false
        if (sellingbrand != other.sellingbrand) return false
        if (smarttechnology != other.smarttechnology) return false
        if (smarttv != other.smarttv) return false
        if (suitablefor != other.suitablefor) return false
        if (tabletopstandincluded != other.tabletopstandincluded) return false
        if (timer != other.timer) return false
        if (totalspeakeroutputrms != other.totalspeakeroutputrms) return false
        if (truecolour != other.truecolour) return false
        if (tuner != other.tuner) return false
        if (vesawallmountdimension != other.vesawallmountdimension) return false
        if (viewingangle != other.viewingangle) return false
        if (visionfeatures != other.visionfeatures) return false
        if (weight != other.weight) return false
        if (wirelessconnection != other.wirelessconnection) return false

        // Reached only when none of the 75 comparisons found a difference.
        return true
    }

    // Must stay consistent with equals: it uses the same properties, so equal instances always
    // give equal hashes. The order here changes the hash value but not correctness, as long as it
    // stays fixed while hashes are stored in hash-based collections.
    override fun hashCode(): Int {
        // Seeds with the first property directly rather than 31 * 0 + hash, which gives the same
        // value. For example, accessoriesincluded "a" seeds 97, and if audiocapability is "" the
        // next step gives 31 * 97 + 0 = 3007.
        var result = accessoriesincluded.hashCode()
        result = 31 * result + audiocapability.hashCode()
        result = 31 * result + augmentedRealityImageAvailable.hashCode()
        // Nullable properties add 0 when null, matching equals, where two nulls count as equal. A
        // null and an empty string both add 0 here but are unequal in equals, which is allowed
        // because unequal objects may share a hash.
        result = 31 * result + (batteriesincluded?.hashCode() ?: 0)
        result = 31 * result + beautyProductType.hashCode()
        result = 31 * result + (bluetoothenabled?.hashCode() ?: 0)
        result = 31 * result + (bracketincluded?.hashCode() ?: 0)
        result = 31 * result + brand.hashCode()
        result = 31 * result + (builtinspeakers?.hashCode() ?: 0)
        result = 31 * result + (cablelength?.hashCode() ?: 0)
        result = 31 * result + colour.hashCode()
        result = 31 * result + (combinedweight?.hashCode() ?: 0)
        result = 31 * result + connections.hashCode()
        result = 31 * result + connectivitytype.hashCode()
        result = 31 * result + (countryoforigin?.hashCode() ?: 0)
        result = 31 * result + dimensions.hashCode()
        result = 31 * result + dimensionswithstand.hashCode()
        result = 31 * result + disrupterBlockCTAText.hashCode()
        result = 31 * result + disrupterBlockCampaignName.hashCode()
        result = 31 * result + disrupterBlockAdId.hashCode()
        result = 31 * result + disrupterBlockCTAFlag.hashCode()
        result = 31 * result + disrupterBlockCTAAccessibility.hashCode()
        result = 31 * result + eligibleForTradeIn.hashCode()
        result = 31 * result + energyconsumptioninhighdynamicrangeper1000hkwh.hashCode()
        result = 31 * result + (energyconsumptioninstandarddynamicrangeper1000hkwh?.hashCode() ?: 0)
        result = 31 * result + energyratinghdr.hashCode()
        result = 31 * result + energyratingoverall.hashCode()
        result = 31 * result + (exclusivetojohnlewis?.hashCode() ?: 0)
        result = 31 * result + fittingtype.hashCode()
        result = 31 * result + (guarantee?.hashCode() ?: 0)
        result = 31 * result + (harddrive?.hashCode() ?: 0)
        result = 31 * result + (hddrecordingcapacity?.hashCode() ?: 0)
        result = 31 * result + hdrenabled.hashCode()
        result = 31 * result + (internalstoragesize?.hashCode() ?: 0)
        result = 31 * result + isViewInRoomAvailable.hashCode()
        result = 31 * result + manufacturerpartnumbermpn.hashCode()
        result = 31 * result + (manufacturerswarranty?.hashCode() ?: 0)
        result = 31 * result + (masterbrand?.hashCode() ?: 0)
        result = 31 * result + modelnamenumber.hashCode()
        result = 31 * result + nfcenabled.hashCode()
        result = 31 * result + numberoftuners.hashCode()
        result = 31 * result + (onlineexclusive?.hashCode() ?: 0)
        result = 31 * result + (operatingsystem?.hashCode() ?: 0)
        result = 31 * result + operatingsystemfilter.hashCode()
        result = 31 * result + packageddimensions.hashCode()
        result = 31 * result + pictureresolution.hashCode()
        result = 31 * result + (ports?.hashCode() ?: 0)
        result = 31 * result + (power?.hashCode() ?: 0)
        result = 31 * result + powerconsumptionstandby.hashCode()
        result = 31 * result + (powersupply?.hashCode() ?: 0)
        result = 31 * result + producttype1.hashCode()
        result = 31 * result + (pstidefinedsupportperiod?.hashCode() ?: 0)
        result = 31 * result + (pstiinscope?.hashCode() ?: 0)
        result = 31 * result + (pstistatementofcomplianceincluded?.hashCode() ?: 0)
        result = 31 * result + (range?.hashCode() ?: 0)
        result = 31 * result + (refreshrate?.hashCode() ?: 0)
        result = 31 * result + remotecontrol.hashCode()
        result = 31 * result + (screenresolution?.hashCode() ?: 0)
        result = 31 * result + screensize.hashCode()
        result = 31 * result + screensizestv.hashCode()
        result = 31 * result + screentype.hashCode()
        result = 31 * result + (sellingbrand?.hashCode() ?: 0)
        result = 31 * result + (smarttechnology?.hashCode() ?: 0)
        result = 31 * result + smarttv.hashCode()
        result = 31 * result + (suitablefor?.hashCode() ?: 0)
        result = 31 * result + tabletopstandincluded.hashCode()
        result = 31 * result + (timer?.hashCode() ?: 0)
        result = 31 * result + totalspeakeroutputrms.hashCode()
        result = 31 * result + truecolour.hashCode()
        result = 31 * result + (tuner?.hashCode() ?: 0)
        result = 31 * result + (vesawallmountdimension?.hashCode() ?: 0)
        result = 31 * result + (viewingangle?.hashCode() ?: 0)
        result = 31 * result + visionfeatures.hashCode()
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (wirelessconnection?.hashCode() ?: 0)
        // Int multiplication wraps on overflow without error, which is expected for this 31-based
        // accumulation and keeps the result deterministic.
        return result
    }

    // Prints every property, private ones included, in declaration order. Null properties print as
    // the text null through string templates, so a null and the literal string "null" look the
    // same here even though equals tells them apart.
    override fun toString(): String {
        // The format mirrors a generated data-class string, ClassName(name=value, ...), so logs
        // read like data-class output. Entries are separated by ", ", and the last one closes with
        // ")".
        return "DynamicAttributesDto(" +
            "accessoriesincluded=$accessoriesincluded, " +
            "audiocapability=$audiocapability, " +
            "augmentedRealityImageAvailable=$augmentedRealityImageAvailable, " +
            "batteriesincluded=$batteriesincluded, " +
            "beautyProductType=$beautyProductType, " +
            "bluetoothenabled=$bluetoothenabled, " +
            "bracketincluded=$bracketincluded, " +
            "brand=$brand, " +
            "builtinspeakers=$builtinspeakers, " +
            "cablelength=$cablelength, " +
            "colour=$colour, " +
            "combinedweight=$combinedweight, " +
            "connections=$connections, " +
            "connectivitytype=$connectivitytype, " +
            "countryoforigin=$countryoforigin, " +
            "dimensions=$dimensions, " +
            "dimensionswithstand=$dimensionswithstand, " +
            "disrupterBlockCTAText=$disrupterBlockCTAText, " +
            "disrupterBlockCampaignName=$disrupterBlockCampaignName, " +
            "disrupterBlockAdId=$disrupterBlockAdId, " +
            "disrupterBlockCTAFlag=$disrupterBlockCTAFlag, " +
            "disrupterBlockCTAAccessibility=$disrupterBlockCTAAccessibility, " +
            "eligibleForTradeIn=$eligibleForTradeIn, " +
            "energyconsumptioninhighdynamicrangeper1000hkwh=$energyconsumptioninhighdynamicrangeper1000hkwh, " +
            "energyconsumptioninstandarddynamicrangeper1000hkwh=$energyconsumptioninstandarddynamicrangeper1000hkwh, " +
            "energyratinghdr=$energyratinghdr, " +
            "energyratingoverall=$energyratingoverall, " +
            "exclusivetojohnlewis=$exclusivetojohnlewis, " +
            "fittingtype=$fittingtype, " +
            "guarantee=$guarantee, " +
            "harddrive=$harddrive, " +
            "hddrecordingcapacity=$hddrecordingcapacity, " +
            "hdrenabled=$hdrenabled, " +
            "internalstoragesize=$internalstoragesize, " +
            "isViewInRoomAvailable=$isViewInRoomAvailable, " +
            "manufacturerpartnumbermpn=$manufacturerpartnumbermpn, " +
            "manufacturerswarranty=$manufacturerswarranty, " +
            "masterbrand=$masterbrand, " +
            "modelnamenumber=$modelnamenumber, " +
            "nfcenabled=$nfcenabled, " +
            "numberoftuners=$numberoftuners, " +
            "onlineexclusive=$onlineexclusive, " +
            "operatingsystem=$operatingsystem, " +
            "operatingsystemfilter=$operatingsystemfilter, " +
            "packageddimensions=$packageddimensions, " +
            "pictureresolution=$pictureresolution, " +
            "ports=$ports, " +
            "power=$power, " +
            "powerconsumptionstandby=$powerconsumptionstandby, " +
            "powersupply=$powersupply, " +
            "producttype1=$producttype1, " +
            "pstidefinedsupportperiod=$pstidefinedsupportperiod, " +
            "pstiinscope=$pstiinscope, " +
            "pstistatementofcomplianceincluded=$pstistatementofcomplianceincluded, " +
            "range=$range, " +
            "refreshrate=$refreshrate, " +
            "remotecontrol=$remotecontrol, " +
            "screenresolution=$screenresolution, " +
            "screensize=$screensize, " +
            "screensizestv=$screensizestv, " +
            "screentype=$screentype, " +
            "sellingbrand=$sellingbrand, " +
            "smarttechnology=$smarttechnology, " +
            "smarttv=$smarttv, " +
            "suitablefor=$suitablefor, " +
            "tabletopstandincluded=$tabletopstandincluded, " +
            "timer=$timer, " +
            "totalspeakeroutputrms=$totalspeakeroutputrms, " +
            "truecolour=$truecolour, " +
            "tuner=$tuner, " +
            "vesawallmountdimension=$vesawallmountdimension, " +
            "viewingangle=$viewingangle, " +
            "visionfeatures=$visionfeatures, " +
            "weight=$weight, " +
            "wirelessconnection=$wirelessconnection)"
    }
}

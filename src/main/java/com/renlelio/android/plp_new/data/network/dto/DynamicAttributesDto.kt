/*
 * Holds one product's attribute strings, bound from JSON keys, and gives them value semantics.
 * Each SerializedName uses the field target, so the key sits on the backing field, which is where
 * Gson reads it when it fills an instance by reflection. Outside code can read only two values, so
 * most of the behaviour is comparison, hashing and the text form. equals, hashCode and toString
 * each walk the constructor properties in declaration order, and hashCode folds exactly the fields
 * equals compares. Instances have no setters and share no state, so the methods need no call
 * order.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Hand-written value holder for the attribute map decoded by SerializedName; equals, hashCode and
 * toString must each list the same 75 properties, so a property added here has to be added to all
 * three. Only beautyProductType and isViewInRoomAvailable are public; the rest are read only by
 * those three methods. The keys "augmentedRealityImageAvailable" and
 * "augmentedrealityimageavailable" differ only in letter case, so they bind to two separate
 * properties that can hold different values.
 */
class DynamicAttributesDto(
    @field:SerializedName("accessoriesincluded") private val accessoriesincluded: String,
    @field:SerializedName("audiocapability") private val audiocapability: String,
    @field:SerializedName("augmentedRealityImageAvailable") private val augmentedRealityImageAvailable: String,
    @field:SerializedName("batteriesincluded") private val batteriesincluded: String?,
    @field:SerializedName("beautyproducttype") val beautyProductType: String,
    @field:SerializedName("bluetoothenabled") private val bluetoothenabled: String?,
    @field:SerializedName("bracketincluded") private val bracketincluded: String?,
    @field:SerializedName("brand") private val brand: String,
    @field:SerializedName("builtinspeakers") private val builtinspeakers: String?,
    @field:SerializedName("cablelength") private val cablelength: String?,
    @field:SerializedName("colour") private val colour: String,
    @field:SerializedName("combinedweight") private val combinedweight: String?,
    @field:SerializedName("connections") private val connections: String,
    @field:SerializedName("connectivitytype") private val connectivitytype: String,
    @field:SerializedName("countryoforigin") private val countryoforigin: String?,
    @field:SerializedName("dimensions") private val dimensions: String,
    @field:SerializedName("dimensionswithstand") private val dimensionswithstand: String,
    @field:SerializedName("disrupterBlockCTAText") private val disrupterBlockCTAText: String,
    @field:SerializedName("disrupterBlockCampaignName") private val disrupterBlockCampaignName: String,
    @field:SerializedName("disrupterBlockAdId") private val disrupterBlockAdId: String,
    @field:SerializedName("disrupterBlockCTAFlag") private val disrupterBlockCTAFlag: String,
    @field:SerializedName("disrupterBlockCTAAccessibility") private val disrupterBlockCTAAccessibility: String,
    @field:SerializedName("eligibleForTradeIn") private val eligibleForTradeIn: String,
    @field:SerializedName("energyconsumptioninhighdynamicrangeper1000hkwh") private val energyconsumptioninhighdynamicrangeper1000hkwh: String,
    @field:SerializedName("energyconsumptioninstandarddynamicrangeper1000hkwh") private val energyconsumptioninstandarddynamicrangeper1000hkwh: String?,
    @field:SerializedName("energyratinghdr") private val energyratinghdr: String,
    @field:SerializedName("energyratingoverall") private val energyratingoverall: String,
    @field:SerializedName("exclusivetojohnlewis") private val exclusivetojohnlewis: String?,
    @field:SerializedName("fittingtype") private val fittingtype: String,
    @field:SerializedName("guarantee") private val guarantee: String?,
    @field:SerializedName("harddrive") private val harddrive: String?,
    @field:SerializedName("hddrecordingcapacity") private val hddrecordingcapacity: String?,
    @field:SerializedName("hdrenabled") private val hdrenabled: String,
    @field:SerializedName("internalstoragesize") private val internalstoragesize: String?,
    @field:SerializedName("augmentedrealityimageavailable") val isViewInRoomAvailable: String,
    @field:SerializedName("manufacturerpartnumbermpn") private val manufacturerpartnumbermpn: String,
    @field:SerializedName("manufacturerswarranty") private val manufacturerswarranty: String?,
    @field:SerializedName("masterbrand") private val masterbrand: String?,
    @field:SerializedName("modelnamenumber") private val modelnamenumber: String,
    @field:SerializedName("nfcenabled") private val nfcenabled: String,
    @field:SerializedName("numberoftuners") private val numberoftuners: String,
    @field:SerializedName("onlineexclusive") private val onlineexclusive: String?,
    @field:SerializedName("operatingsystem") private val operatingsystem: String?,
    @field:SerializedName("operatingsystemfilter") private val operatingsystemfilter: String,
    @field:SerializedName("packageddimensions") private val packageddimensions: String,
    @field:SerializedName("pictureresolution") private val pictureresolution: String,
    @field:SerializedName("ports") private val ports: String?,
    @field:SerializedName("power") private val power: String?,
    @field:SerializedName("powerconsumptionstandby") private val powerconsumptionstandby: String,
    @field:SerializedName("powersupply") private val powersupply: String?,
    @field:SerializedName("producttype1") private val producttype1: String,
    @field:SerializedName("pstidefinedsupportperiod") private val pstidefinedsupportperiod: String?,
    @field:SerializedName("pstiinscope") private val pstiinscope: String?,
    @field:SerializedName("pstistatementofcomplianceincluded") private val pstistatementofcomplianceincluded: String?,
    @field:SerializedName("range") private val range: String?,
    @field:SerializedName("refreshrate") private val refreshrate: String?,
    @field:SerializedName("remotecontrol") private val remotecontrol: String,
    @field:SerializedName("screenresolution") private val screenresolution: String?,
    @field:SerializedName("screensize") private val screensize: String,
    @field:SerializedName("screensizestv") private val screensizestv: String,
    @field:SerializedName("screentype") private val screentype: String,
    @field:SerializedName("sellingbrand") private val sellingbrand: String?,
    @field:SerializedName("smarttechnology") private val smarttechnology: String?,
    @field:SerializedName("smarttv") private val smarttv: String,
    @field:SerializedName("suitablefor") private val suitablefor: String?,
    @field:SerializedName("tabletopstandincluded") private val tabletopstandincluded: String,
    @field:SerializedName("timer") private val timer: String?,
    @field:SerializedName("totalspeakeroutputrms") private val totalspeakeroutputrms: String,
    @field:SerializedName("truecolour") private val truecolour: String,
    @field:SerializedName("tuner") private val tuner: String?,
    @field:SerializedName("vesawallmountdimension") private val vesawallmountdimension: String?,
    @field:SerializedName("viewingangle") private val viewingangle: String?,
    @field:SerializedName("visionfeatures") private val visionfeatures: String,
    @field:SerializedName("weight") private val weight: String?,
    @field:SerializedName("wirelessconnection") private val wirelessconnection: String?
) {
    // Two instances are equal only when every property matches its counterpart. Comparison stops
    // at the first property that differs. Kotlin's != calls equals with a null check, so two nulls
    // match, while a null and any string do not. Strings compare by content and letter case, so
    // "Yes" and "yes" differ. The class is final by Kotlin default, so the is check below accepts
    // exactly this class and no subclass can break symmetry.
    override fun equals(other: Any?): Boolean {
        // This identity check skips the full property walk when an object is compared with itself.
        // It also makes x.equals(x) true without touching any property.
        if (this === other) return true
        // A null argument fails this check, so equals(null) returns false. After this line the
        // compiler smart-casts other. Because Kotlin private visibility is per class, not per
        // instance, the private properties of other can be read directly in the lines that follow.
        if (other !is DynamicAttributesDto) return false
        if (accessoriesincluded != other.accessoriesincluded) return false
        if (audiocapability != other.audiocapability) return false
        // This property and isViewInRoomAvailable are compared separately. Two objects that agree
        // on isViewInRoomAvailable but differ here are still unequal.
        if (augmentedRealityImageAvailable != other.augmentedRealityImageAvailable) return false
        if (batteriesincluded != other.batteriesincluded) return false
        // The public beautyProductType gets no special treatment. It takes part in equality
        // exactly like the private properties around it.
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
        // This property is nullable. A value that is null on one side and present on the other
        // makes the objects unequal here, even if every other property matches.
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
        // Although outside code reads this property, it sits in the same declaration slot order as
        // the rest. Moving it here without moving its hashCode and toString lines would keep the
        // results correct but change the hash value.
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
        // range is an ordinary constructor property bound to the "range" key. It is compared by
        // string content like the others and has nothing to do with Kotlin ranges.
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
        // This is the last property check. A property added to the constructor needs a matching
        // line in this chain. Without it, two objects that differ only in that property would
        // compare equal.
        if (wirelessconnection != other.wirelessconnection) return false

        // This line is reached only after every property pair has matched.
        return true
    }

    // The hash is computed with the usual polynomial fold: result = 31 * result + h for each
    // property in declaration order. Int overflow wraps silently, which is harmless for a hash.
    // For example, with just two properties whose hashes are 97 and 98, the result is 31 * 97 + 98
    // = 3105. Swapping their order gives 31 * 98 + 97 = 3135, so order matters. Equal objects hash
    // the same because this folds exactly the properties equals compares.
    override fun hashCode(): Int {
        // The first property seeds the result directly, with no multiply. This is the same as
        // starting from 0 and folding it in. The non-null type lets hashCode be called on it
        // without a null check.
        var result = accessoriesincluded.hashCode()
        result = 31 * result + audiocapability.hashCode()
        result = 31 * result + augmentedRealityImageAvailable.hashCode()
        // Nullable properties use the safe call with an elvis fallback, so a null contributes 0
        // instead of calling hashCode on null. Collisions that result are allowed, because equals
        // still tells the objects apart.
        result = 31 * result + (batteriesincluded?.hashCode() ?: 0)
        result = 31 * result + beautyProductType.hashCode()
        result = 31 * result + (bluetoothenabled?.hashCode() ?: 0)
        result = 31 * result + (bracketincluded?.hashCode() ?: 0)
        // brand is non-null in its declared type, so its hash is taken directly. Each property's
        // null handling here has to follow its declared type in the constructor.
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
        // This is the nullable partner of the line above. The two energy-consumption properties
        // differ in nullability, so one uses the direct call and the other uses the elvis
        // fallback.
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
        // The public view-in-room property is folded at its declaration position. That keeps the
        // sequence aligned with the equals chain and the toString text.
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
        // range is nullable, so a missing value adds 0 at this step.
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
        // This is the last fold step. A new property needs a line here in the same relative
        // position as its equals check. Leaving it out would still satisfy the hash contract, but
        // objects that differ only in that property would always collide.
        result = 31 * result + (wirelessconnection?.hashCode() ?: 0)
        // Nothing is cached. The full fold runs again on every call, so a hash-based collection
        // holding many of these objects pays the whole property walk on each lookup.
        return result
    }

    // The text form is built by concatenating string templates, one name=value pair per property,
    // in declaration order. A null property appears as the literal null because Kotlin templates
    // render null that way. Private properties are printed as well, so logging an instance exposes
    // every bound value. The output can be long, since every property is printed even when its
    // value is null.
    override fun toString(): String {
        // The opening class name and the closing parenthesis after the last pair give the same
        // shape as a Kotlin data class toString. The labels are the Kotlin property names, not the
        // JSON keys. So the two augmented-reality values show up as augmentedRealityImageAvailable
        // and isViewInRoomAvailable.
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

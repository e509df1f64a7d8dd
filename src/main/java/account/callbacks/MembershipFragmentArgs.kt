/*
 * Carries the membership screen's navigation arguments to and from a Bundle under fixed string
 * keys. toBundle picks putParcelable or putSerializable by checking at runtime which interface
 * each declared class implements. fromBundle reads the same keys back and fills in defaults for
 * the optional ones, so the key strings in both methods must stay identical.
 */
package account.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class MembershipFragmentArgs(
    val accountTabType: AccountTabType?,
    val isJoinInFromInStore: Boolean = false,
    val location: String? = null,
    val fragmentConfiguration: FragmentConfiguration?,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(AccountTabType::class.java)) {
      // A null accountTabType is still written under its key, so fromBundle's containsKey check
      // passes and the value reads back as null.
      result.putParcelable("accountTabType", this.accountTabType as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AccountTabType::class.java)) {
      result.putSerializable("accountTabType", this.accountTabType as Serializable?)
    } else {
      // Enum classes are Serializable and so take the branch above rather than reaching this
      // throw.
      throw UnsupportedOperationException(AccountTabType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isJoinInFromInStore", this.isJoinInFromInStore)
    result.putString("location", this.location)
    // Unlike accountTabType, an unsupported FragmentConfiguration throws nothing here: the key is
    // left out and fromBundle returns null for it.
    if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
      result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MembershipFragmentArgs {
      // The class loader is set before any Parcelable or Serializable value is read, so those
      // classes can be resolved.
      bundle.setClassLoader(MembershipFragmentArgs::class.java.classLoader)
      // Only this key is required; its value may still be null.
      if(!bundle.containsKey("accountTabType")) throw IllegalArgumentException("Required argument \"accountTabType\" is missing and does not have an android:defaultValue")
      val accountTabType = when {
        Parcelable::class.java.isAssignableFrom(AccountTabType::class.java) || Serializable::class.java.isAssignableFrom(AccountTabType::class.java) -> bundle["accountTabType"] as AccountTabType?
        else -> throw UnsupportedOperationException(AccountTabType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Missing optional keys fall back to the constructor's defaults, false and null.
      val isJoinInFromInStore = if(bundle.containsKey("isJoinInFromInStore")) bundle.getBoolean("isJoinInFromInStore") else false
      val location = if(bundle.containsKey("location")) bundle.getString("location") else null
      val fragmentConfiguration = if(bundle.containsKey("fragmentConfiguration")) {
        when {
          Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) || Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java) -> bundle["fragmentConfiguration"] as FragmentConfiguration?
          else -> throw UnsupportedOperationException(FragmentConfiguration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      else {
          null
      }
      return MembershipFragmentArgs(
          accountTabType = accountTabType,
          isJoinInFromInStore = isJoinInFromInStore,
          location = location,
          fragmentConfiguration = fragmentConfiguration)
    }
  }
}

package app.checkout.ui

import app.runtime.ComposeErrors
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.c0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.node.ComposeUiNode
import app.bridge.AppHelpers
import app.compose.AppTheme
import app.compose.ui.BorderModifierKt
import resources.StringResources
import app.strings.ComposeStrings
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.TextComposablesKt

fun showCheckoutSummary(
    modifier: Modifier,
    quantity: Int,
    price: Double,
    syriTraCount: Int,
    isSelected: Boolean,
    isCheckoutEnabled: Boolean,
    isSaveEnabled: Boolean,
    isContinueEnabled: Boolean,
    onCheckoutClick: (Boolean) -> Unit,
    onSyriTraButtonClick: () -> Unit,
    onContinueShoppingClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var modifier = modifier
    var quantity = quantity
    // Each argument owns a 3-bit slot: argument n uses mask 14 shl 3n. For price (n = 2) that is
    // 896, filled with 128, 256 or 384. A slot is only filled here when the caller left it zero.
    var dirty = changed
    var dirty1 = changed1
    val composer = composer.o(-1476527931)
    // A defaulted argument gets 6 in its slot, and the composer comparison is skipped.
    if (defaults and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        dirty = dirty or if (composer.H(modifier)) 4 else 2
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or if (composer.h(quantity)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or if (composer.N(price)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or if (composer.h(syriTraCount)) 2048 else 1024
    }
    if (defaults and 16 != 0) {
        dirty = dirty or 24576
    } else if (changed and 57344 == 0) {
        dirty = dirty or if (composer.c(isSelected)) 16384 else 8192
    }
    if (defaults and 32 != 0) {
        dirty = dirty or 196608
    } else if (changed and 458752 == 0) {
        dirty = dirty or if (composer.c(isCheckoutEnabled)) 131072 else 65536
    }
    if (defaults and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 3670016 == 0) {
        dirty = dirty or if (composer.c(isSaveEnabled)) 1048576 else 524288
    }
    if (defaults and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or if (composer.c(isContinueEnabled)) 8388608 else 4194304
    }
    if (defaults and 256 != 0) {
        dirty = dirty or 100663296
    } else if (changed and 234881024 == 0) {
        dirty = dirty or if (composer.k(onCheckoutClick)) 67108864 else 33554432
    }
    if (defaults and 512 != 0) {
        dirty = dirty or 805306368
    } else if (changed and 1879048192 == 0) {
        dirty = dirty or if (composer.k(onSyriTraButtonClick)) 536870912 else 268435456
    }
    // onContinueShoppingClick is the eleventh argument, so its slot starts over at bit 1 of the
    // second mask.
    if (defaults and 1024 != 0) {
        dirty1 = changed1 or 6
    } else if (changed1 and 14 == 0) {
        dirty1 = changed1 or if (composer.k(onContinueShoppingClick)) 4 else 2
    }
    // The body runs unless every slot of both masks matches this pattern and composer.r() is true;
    // otherwise composer.v() runs instead.
    if (dirty and 1533916891 != 306783378 || dirty1 and 11 != 2 || !composer.r()) {
        // Only modifier and quantity have defaults. Other defaulted bits just mark the slot and
        // use the value as passed.
        if (defaults and 1 != 0) modifier = Modifier
        if (defaults and 2 != 0) {
            quantity = 0
        }
        val payload = (androidx.compose.foundation.b_2.b(
                modifier,
                AppTheme.colors(composer).background,
                p0_2.a
            )).padding(horizontal = AppTheme.dimensions(composer).contentPadding)
        val n = androidx.compose.foundation.layout.l_2.a(
            androidx.compose.foundation.layout.e_2.c,
            androidx.compose.ui.c_2.a_2.m,
            composer,
            0
        )
        val n2 = composer.P
        val localMap = composer.Q()
        val modifier1 = ComposedModifierKt.c(composer, payload)
        val element = ComposeUiNode.Companion.b
        var applier: Any? = composer.a
        // Both node setups stop through ComposeErrors.invalidApplier when the applier is not an
        // e_2.
        if (applier !is androidx.compose.runtime.e_2) {
            ComposeErrors.invalidApplier()
        }
        composer.q()
        if (composer.O) {
            composer.t(element)
        } else {
            composer.y()
        }
        Updater.b(composer, n, ComposeUiNode.Companion.f)
        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
        val f = ComposeUiNode.Companion.g
        val inserting = composer.O
        // setGroupContent runs when composer.O is set or when composer.f() no longer returns n2.
        if (inserting || composer.f() != n2) {
            AppHelpers.setGroupContent(n2, composer, n2, f)
        }
        val d = ComposeUiNode.Companion.d
        Updater.b(composer, modifier1, d)
        // False only for enabled checkout, disabled save and zero quantity. The button then shows
        // continue-shopping text, and its click goes to onContinueShoppingClick.
        val showCheckout = !(isCheckoutEnabled && !isSaveEnabled && quantity == 0)
        val checkoutButtonText = if (showCheckout) {
            ComposeStrings.groupedString(composer, -1808366375, R.string.checkout_basket_llg3, composer, false)
        } else {
            ComposeStrings.groupedString(composer, -1808300004, R.string.checkout_continue_shopping, composer, false)
        }
        // Always true when the continue-shopping text shows; otherwise it follows
        // isContinueEnabled.
        val contentDescription = if (showCheckout) isContinueEnabled else true
        val companion = Modifier
        val rowModifier = b0_2.v(
            BorderModifierKt.border(
                AppTheme.dimensions(composer).contentPadding,
                companion,
                composer,
                1.0f,
                companion
            ),
            null,
            3
        )
        val n3 = X_2.b(androidx.compose.foundation.layout.e_2.g, androidx.compose.ui.c_2.a_2.j, composer, 6)
        val n4 = composer.P
        val super2 = composer.Q()
        val modifier2 = ComposedModifierKt.c(composer, rowModifier)
        applier = composer.a
        if (applier !is androidx.compose.runtime.e_2) {
            ComposeErrors.invalidApplier()
        }
        composer.q()
        if (composer.O) {
            composer.t(element)
        } else {
            composer.y()
        }
        Updater.b(composer, n3, ComposeUiNode.Companion.f)
        Updater.b(composer, super2, ComposeUiNode.Companion.e)
        if (composer.O || composer.f() != n4) {
            AppHelpers.setGroupContent(n4, composer, n4, f)
        }
        Updater.b(composer, modifier2, d)
        val labelModifier = companion.fillMaxWidth(0.65f)
        TextComposablesKt.CasingText(
            StringResources.string(R.string.checkout_subtotal_llg3, composer),
            labelModifier,
            0,
            AppTheme.typography(composer).labelStyle(),
            false,
            null,
            2,
            false,
            2,
            false,
            composer,
            102236208,
            692
        )
        TextComposablesKt.CasingText(
            StringResources.formattedString(R.string.checkout_subtotal_amount_llg3, arrayOf<Any>(price), composer),
            null,
            6,
            AppTheme.typography(composer).amountStyle(),
            false,
            null,
            0,
            false,
            0,
            false,
            composer,
            0,
            1010
        )
        // Closes the row node opened above, before the spacer and the buttons.
        composer.U(true)
        c0_2.a(companion.height(AppTheme.dimensions(composer).sectionSpacing), composer)
        composer.I(218797686)
        // Rebuilds the click action when showCheckout changes, or when the slots for
        // onContinueShoppingClick, onCheckoutClick or isSelected hold 4. The action captures
        // exactly those values.
        val needsUpdate = composer.c(showCheckout) or
            (dirty1 and 14 == 4) or
            (dirty and 234881024 == 67108864) or
            (dirty and 57344 == 16384)
        var it = composer.f()

        // Composer.Empty means nothing is stored yet, so an action is always built on first
        // composition.
        if (needsUpdate || it == Composer.Empty) {
            it = CheckoutClickAction(showCheckout, onContinueShoppingClick, onCheckoutClick, isSelected)

            composer.B(it)
        }
        composer.U(false)

        PrimaryButton(
            checkoutButtonText,
            null,
            0,
            0,
            true,
            false,
            false,
            contentDescription,
            "CheckoutButton",
            it as () -> Unit,
            composer,
            100687872,
            110
        )
        composer.I(218805372)

        // The spacer and saved-items button only appear for a positive count; zero or negative
        // shows neither.
        if (syriTraCount > 0) {
            c0_2.a(companion.height(AppTheme.dimensions(composer).contentPadding), composer)

            // The onSyriTraButtonClick slot from dirty is merged into the flags passed here.
            secondaryButton(
                StringResources.formattedString(R.string.saved_items_button_llg3, arrayOf<Any>(syriTraCount), composer),
                null,
                0,
                0,
                true,
                false,
                false,
                false,
                "SaveForLaterButton",
                onSyriTraButtonClick,
                composer,
                (dirty and 1879048192) or 100687872,
                238
            )
        }

        composer.U(false)
        c0_2.a(
            companion.height(AppTheme.dimensions(composer).sectionSpacing),
            composer
        )
        composer.U(true)
    } else {
        composer.v()
    }

    // Stores a lambda to recompose with the original masks and defaults. A defaulted modifier or
    // quantity is replaced again on replay.
    val endRestartGroup = composer.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            CheckoutSummaryLambda(
                modifier = modifier,
                quantity = quantity,
                price = price,
                syriTraCount = syriTraCount,
                isSelected = isSelected,
                isCheckoutEnabled = isCheckoutEnabled,
                isSaveEnabled = isSaveEnabled,
                isContinueEnabled = isContinueEnabled,
                onCheckoutClick = onCheckoutClick,
                onSyriTraButtonClick = onSyriTraButtonClick,
                onContinueShoppingClick = onContinueShoppingClick,
                capturedChanged = changed,
                capturedChanged1 = changed1,
                capturedDefault = defaults
            )
    }
}

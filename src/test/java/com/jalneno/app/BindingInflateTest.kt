/*
 * Inflates every generated view binding with the app theme, so a layout whose views are missing,
 * mistyped or unresolvable fails here. Beyond inflating, it checks only a few relations between
 * includes and ids.
 */
package com.jalneno.app

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.jalneno.app.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding class binds its layout inflated from the built resources (ids pinned by public.xml). */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test fun everyBindingInflatesItsLayout() {
        // The themed wrapper gives the layouts the app theme, which their theme attribute
        // references need in order to resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_JalneNo))
        val player = ActivityPlayerBinding.inflate(inflater)
        // The top bar include must be a direct child of the player root, not nested in another
        // container.
        assertSame(player.root, player.v3TopBar.root.parent)
        // The auth overlay's root view must carry the id held in AppResourceIds.id.authOverlay.
        assertEquals(AppResourceIds.id.authOverlay, player.authOverlay.llAuthRoot.id)
        assertEquals(R.id.row_fingerprint, ActivityDeviceInfoBinding.inflate(inflater).rowFingerprint.root.id)
        // The remaining bindings need only inflate without throwing.
        ActivitySettingsBinding.inflate(inflater)
        DialogAppUpdateBinding.inflate(inflater)
        ItemChannelBinding.inflate(inflater)
        ItemChannelCarouselBinding.inflate(inflater)
        ItemDeviceInfoRowBinding.inflate(inflater)
        LayoutAuthOverlayBinding.inflate(inflater)
        LayoutMaintenanceOverlayBinding.inflate(inflater)
        LayoutNumericNavigationOverlayBinding.inflate(inflater)
        LayoutV3BottomBarBinding.inflate(inflater)
        LayoutV3FloatingNumPadBinding.inflate(inflater)
        LayoutV3InfoCardBinding.inflate(inflater)
        LayoutV3MiniBrowserBinding.inflate(inflater)
        LayoutV3MoreOptionsBinding.inflate(inflater)
        LayoutV3PlayerErrorBinding.inflate(inflater)
        LayoutV3SideIndicatorsBinding.inflate(inflater)
        LayoutV3TopBarBinding.inflate(inflater)
    }
}

/*
 * Bare bottom sheet dialog fragment that ProFragment.Companion.show opens when indexOf finds "cn".
 */
package app.clock.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ProSheetFragment extends BottomSheetDialogFragment {
}

package com.gyf.immersionbar;

public final class R {

    /**
     * View ids used by the Immersion Bar library.
     */
    public static final class id {
        private id() {
        }

        public static final int action_bar_container = 0x7f09004d;

        /**
         * for immersion bar
         */
        public static final int immersion_fits_layout_overlap = 0x7f090319, immersion_navigation_bar_view = 0x7f09031a, immersion_status_bar_view = 0x7f09031b;
    }
}

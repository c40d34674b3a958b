// Stand-in for StateLayout (com.drake.statelayout.StateConfig): the app-wide layouts of the empty, error and loading states.
package com.drake.statelayout

object StateConfig {
    /** Layout resource ids; 0 = no view for that state (the content stays visible). */
    @JvmStatic var emptyLayout = 0
    @JvmStatic var errorLayout = 0
    @JvmStatic var loadingLayout = 0
}

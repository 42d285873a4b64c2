package util

import android.widget.TextView
import app.util2.AppUtils

// The paper type dialogs call the fake-bold helper as an extension on their TextViews.
fun TextView.applyFakeBold() = AppUtils.applyFakeBold(this)

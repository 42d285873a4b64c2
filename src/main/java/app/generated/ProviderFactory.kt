package app.generated

import com.pelvelix.newprint.userguide.UserGuideActivity
import com.pelvelix.newprint.userguide.fragment.AppGuideFragment
import com.pelvelix.newprint.userguide.fragment.FAQFragment
import com.pelvelix.newprint.userguide.fragment.WelteDorFragment

/** The guide's pages, one per tab in tab order: printer manual, how-to videos, help. */
class ProviderFactory(val activity: UserGuideActivity) : () -> Any {
    override fun invoke(): Any = listOf(WelteDorFragment(), AppGuideFragment(), FAQFragment())
}

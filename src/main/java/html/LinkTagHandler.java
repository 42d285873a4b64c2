package html;

import com.dorvivia.common.util.HTagHandler;

/**
 * The login screens' agreement text: its ht tags become clickable spans that report their
 * "clickable" value to the listener (HTagHandler does the parsing).
 */
public class LinkTagHandler extends HTagHandler {

    public LinkTagHandler(OnTextClickListener listener) {
        super(listener);
    }
}

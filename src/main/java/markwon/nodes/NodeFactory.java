/*
 * Creates the span or node object for one rendered element, chosen by the kind fixed at
 * construction. createNode reads per-element values, such as list type, heading level or link
 * destination, from the RenderState through RenderProperties keys. It takes the shared ZoomLevels,
 * and for links a ScannerCallbacks, from the TattooEditorDataDao.
 */
package markwon.nodes;

import app.callback3.RenderState;
import app.core.helpers.TattooEditorDataDao;
import app.scan.ScannerCallbacks;
import app.zoom.ListItemType;
import app.zoom.RenderProperties;
import app.zoom.ZoomLevels;

import spans.BlockQuoteNode;
import spans.BulletListItemNode;
import spans.CodeNode;
import spans.EmphasisNode;
import spans.HeadingNode;
import spans.LineBreakNode;
import spans.OrderedListItemNode;

import io.noties.markwon.core.spans.LinkSpan;

public final class NodeFactory {
    public final int kind;

    public NodeFactory(int n) {
        this.kind = n;
    }

    /**
     * Kind 0 falls out of the switch and gets EmphasisNode with 0, while any kind outside 0 to 7,
     * negative ones included, hits default and gets EmphasisNode with 1. Kinds 3 and 7 both give
     * LineBreakNode, with 0 and 1 respectively.
     */
    public final Object createNode(TattooEditorDataDao tattooEditorDataDao, RenderState renderState) {
        switch (this.kind) {
            default: {
                return new EmphasisNode((ZoomLevels)tattooEditorDataDao.zoomLevels, 1);
            }
            case 7: {
                return new LineBreakNode(1);
            }
            case 6: {
                ListItemType bullet = ListItemType.BULLET;
                Object listItemType = RenderProperties.LIST_ITEM_TYPE.get(renderState);
                ZoomLevels zoomLevels = (ZoomLevels)tattooEditorDataDao.zoomLevels;
                Object node = bullet == listItemType ? new BulletListItemNode(zoomLevels, (Integer)RenderProperties.BULLET_LIST_ITEM_LEVEL.get(renderState)) : new OrderedListItemNode(zoomLevels, String.valueOf(RenderProperties.ORDERED_LIST_ITEM_NUMBER.get(renderState)).concat(".\u00a0"));
                return node;
            }
            case 5: {
                String destination = (String)RenderProperties.LINK_DESTINATION.get(renderState);
                // The WorkingString field is cast to ScannerCallbacks and handed to the link span
                // with the destination.
                ScannerCallbacks scannerCallbacks = (ScannerCallbacks)tattooEditorDataDao.WorkingString;
                ZoomLevels zoomLevels = (ZoomLevels)tattooEditorDataDao.zoomLevels;
                return new LinkSpan(zoomLevels, destination, scannerCallbacks);
            }
            case 4: {
                // Unboxing throws NullPointerException if the lookup returns null, so a heading
                // needs its level set in the render state.
                int n = (Integer)RenderProperties.HEADING_LEVEL.get(renderState);
                return new HeadingNode((ZoomLevels)tattooEditorDataDao.zoomLevels, n);
            }
            case 3: {
                return new LineBreakNode(0);
            }
            case 2: {
                return new CodeNode((ZoomLevels)tattooEditorDataDao.zoomLevels);
            }
            case 1: {
                return new BlockQuoteNode((ZoomLevels)tattooEditorDataDao.zoomLevels);
            }
            case 0: 
        }
        return new EmphasisNode((ZoomLevels)tattooEditorDataDao.zoomLevels, 0);
    }
}

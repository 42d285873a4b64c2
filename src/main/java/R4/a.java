/*
 * Renders each kind of parsed node into the visitor's output, and the integer code given at
 * construction chooses the behaviour. b_2.g pairs each code with the node class it serves, so the
 * cases cast node to that class without checking. Block cases wrap their work in visitor.b() and
 * visitor.a(), while the inline cases 5, 6, 7 and 9 skip both. Most cases read visitor.d() before
 * any content is added and pass that value to visitor.f, or to visitor.e, afterwards.
 */
package R4;

import Q4.f_2;
import Q4.h;
import Q4.k;

import Z1.p_2;
import Z1.q;

import m6.g_2;
import m6.j;
import m6.m;
import m6.n;
import m6.o;
import m6.r;
import m6.s;
import m6.t_2;
import m6.u;
import m6.w_2;
import m6.y;

public final class a implements f_2 {
    public final int a;

    public a(int type) {
        a = type;
    }

    /**
     * A code above 14 reaches the default case, which b_2 registers as 15 for h6.a.
     */
    @Override
    public final void a(q visitor, s node) {
        switch (a) {
            case 0:
                {
                    y block = (y) node;
                    visitor.b();
                    // Unlike case 8, the children are never visited here, so only a non-breaking
                    // space is written between the d() and f calls.
                    int length = visitor.d();
                    ((k) visitor.c).a('\u00a0');
                    visitor.f(block, length);
                    visitor.a(block);
                    return;
                }
            case 1:
                {
                    j heading = (j) node;
                    visitor.b();
                    int length = visitor.d();
                    visitor.i(heading);
                    // The heading's f goes to HEADING_LEVEL after the children and before
                    // visitor.f, the same order the paragraph and link cases keep.
                    d_2.HEADING_LEVEL.b((Q4.d_2) visitor.b, heading.f);
                    visitor.f(heading, length);
                    visitor.a(heading);
                    return;
                }
            case 2:
                ((k) visitor.c).a(' ');
                return;
            case 3:
                // An m6.i_2 node yields only the visitor.b() call, with no text and no d()/f pair.
                visitor.b();
                return;
            case 4:
                {
                    u paragraph = (u) node;
                    s parent = (m6.a) paragraph.a;
                    m6.a grandparent;
                    boolean tight;
                    // tight is false for a null parent, for a parent whose own a is null, and for
                    // a grandparent that is not an m6.q. For a paragraph two levels below an m6.q
                    // whose f is true, neither visitor.b() nor visitor.a() runs.
                    if (parent != null && (grandparent = (m6.a) parent.a) instanceof m6.q) {
                        tight = ((m6.q) grandparent).f;
                    } else {
                        tight = false;
                    }
                    if (!tight) {
                        visitor.b();
                    }
                    int length = visitor.d();
                    visitor.i(paragraph);
                    d_2.PARAGRAPH_IS_IN_TIGHT_LIST.b((Q4.d_2) visitor.b, tight);
                    visitor.f(paragraph, length);
                    if (!tight) {
                        visitor.a(paragraph);
                    }
                    return;
                }
            case 5:
                {
                    o link = (o) node;
                    int length = visitor.d();
                    visitor.i(link);
                    d_2.LINK_DESTINATION.b((Q4.d_2) visitor.b, link.f);
                    visitor.f(link, length);
                    return;
                }
            case 6:
                {
                    w_2 inline = (w_2) node;
                    int length = visitor.d();
                    visitor.i(inline);
                    visitor.f(inline, length);
                    return;
                }
            case 7:
                {
                    g_2 inline = (g_2) node;
                    int length = visitor.d();
                    visitor.i(inline);
                    visitor.f(inline, length);
                    return;
                }
            case 8:
                {
                    m6.b_2 block = (m6.b_2) node;
                    visitor.b();
                    int length = visitor.d();
                    visitor.i(block);
                    visitor.f(block, length);
                    visitor.a(block);
                    return;
                }
            case 9:
                {
                    m6.d_2 code = (m6.d_2) node;
                    int length = visitor.d();
                    k builder = (k) visitor.c;
                    // The code text goes straight into the StringBuilder and the node's children
                    // are not visited. The leading space uses append and the trailing one goes
                    // through k.a.
                    builder.a.append('\u00a0').append(code.f);
                    builder.a('\u00a0');
                    visitor.f(code, length);
                    return;
                }
            case 10:
                {
                    m6.h codeBlock = (m6.h) node;
                    // Both code block kinds share b_2.i. This kind supplies its i as info and its
                    // j as code, while case 11 passes null info.
                    b_2.i(visitor, codeBlock.i, codeBlock.j, codeBlock);
                    return;
                }
            case 11:
                {
                    n codeBlock = (n) node;
                    b_2.i(visitor, null, codeBlock.f, codeBlock);
                    return;
                }
            case 12:
                {
                    m image = (m) node;
                    p_2 config = (p_2) visitor.a;
                    S4.a factory = (S4.a) ((Q4.e_2) config.e).a.get(m.class);
                    // With no factory registered for m.class, the image only has its children
                    // visited: there is no d() check, no properties and no visitor.e.
                    if (factory == null) {
                        visitor.i(image);
                    } else {
                        int length = visitor.d();
                        visitor.i(image);
                        if (length == visitor.d()) {
                            // nothing was rendered for the image, so insert an object replacement character
                            ((k) visitor.c).a('\ufffc');
                        }
                        boolean replacementIsLink = image.a instanceof o;
                        ((B6.a) config.d).getClass();
                        h destinationProp = W4.e_2.DESTINATION;
                        String destination = image.f;
                        // All three image properties must be on props before factory.a is called,
                        // because the factory receives that same props object. IMAGE_SIZE is
                        // always null here.
                        Q4.d_2 props = (Q4.d_2) visitor.b;
                        destinationProp.b(props, destination);
                        W4.e_2.REPLACEMENT_TEXT_IS_LINK.b(props, replacementIsLink);
                        W4.e_2.IMAGE_SIZE.b(props, null);
                        visitor.e(length, factory.a(config, props));
                    }
                    return;
                }
            case 13:
                {
                    r listItem = (r) node;
                    int length = visitor.d();
                    visitor.i(listItem);
                    m6.a parent = (m6.a) listItem.a;
                    Q4.d_2 props = (Q4.d_2) visitor.b;
                    if (parent instanceof t_2) {
                        t_2 orderedList = (t_2) parent;
                        // g is read after the children are visited and then incremented. With g at
                        // 3 the first item gets 3 and the next gets 4, and items of a nested
                        // ordered list advance that list's own g.
                        int number = orderedList.g;
                        d_2.LIST_ITEM_TYPE.b(props, c_2.ORDERED);
                        d_2.ORDERED_LIST_ITEM_NUMBER.b(props, number);
                        orderedList.g++;
                    } else {
                        d_2.LIST_ITEM_TYPE.b(props, c_2.BULLET);
                        h levelProp = d_2.BULLET_LIST_ITEM_LEVEL;
                        // the level is the number of list items among the ancestors
                        int level = 0;
                        // The walk starts at the parent, so the item itself is not counted. An
                        // item with no r above it gets level 0, and an item of a list inside one
                        // other item gets 1.
                        for (s ancestor = (m6.a) listItem.a; ancestor != null; ancestor = ancestor.c()) {
                            if (ancestor instanceof r) {
                                level++;
                            }
                        }
                        levelProp.b(props, level);
                    }
                    visitor.f(listItem, length);
                    // This extra visitor.b() comes only after f, and only when the item's e is
                    // non-null.
                    if (listItem.e != null) {
                        visitor.b();
                    }
                    return;
                }
            case 14:
                {
                    // b_2.g uses this code for both m6.c_2 and t_2, so node is left uncast.
                    visitor.b();
                    int length = visitor.d();
                    visitor.i(node);
                    visitor.f(node, length);
                    visitor.a(node);
                    return;
                }
            default:
                {
                    h6.a table = (h6.a) node;
                    visitor.b();
                    int length = visitor.d();
                    visitor.i(table);
                    // Tables pass the d() value to visitor.e with a new V4.h instead of calling
                    // visitor.f.
                    visitor.e(length, new V4.h());
                    visitor.a(table);
                    return;
                }
        }
    }
}

/*
 * Visitor passed to TextStyleElement.accept, with one method for each kind of element: font,
 * range, shape, style and decoration. Each method receives the owning CollectionSerializer, plus a
 * value, a serializer or a Function1 provider.
 */
package compose.textstyle;

import collections.CollectionSerializer;

import kotlin.jvm.functions.Function1;

import app.serial.ObjectSerializer;

public interface TextElementVisitor {
    public void visitFont(CollectionSerializer owner, androidx.compose.ui.text.font.d_2 font);

    public void visitRange(CollectionSerializer base, CollectionSerializer sub, ObjectSerializer serializer);

    public void visitShape(CollectionSerializer owner, Function1 provider);

    public void visitStyle(CollectionSerializer owner, ObjectSerializer serializer);

    public void visitDecoration(CollectionSerializer owner, Function1 provider);
}

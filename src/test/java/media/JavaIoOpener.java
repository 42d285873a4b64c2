package media;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;

/**
 * Robolectric moves FileDescriptor.fd by reflection when a file the app decodes is closed
 * (BitmapFactory.decodeFile, PdfRenderer); Java 17 refuses that unless java.io is opened, which
 * its docs do with --add-opens=java.base/java.io=ALL-UNNAMED. The surefire argLine lacks it, so
 * the tests that hand the app a file open it here; with the flag this changes nothing.
 */
public final class JavaIoOpener {
    private JavaIoOpener() {
    }

    public static void open() throws Throwable {
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        Field implLookup = MethodHandles.Lookup.class.getDeclaredField("IMPL_LOOKUP");
        MethodHandles.Lookup lookup = (MethodHandles.Lookup) unsafe.getObject(
                unsafe.staticFieldBase(implLookup), unsafe.staticFieldOffset(implLookup));
        lookup.findVirtual(Module.class, "implAddOpensToAllUnnamed", MethodType.methodType(void.class, String.class))
                .invoke(Object.class.getModule(), "java.io");
    }
}

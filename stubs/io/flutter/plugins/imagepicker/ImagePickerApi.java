// Stand-in for a Flutter plugin's generated Pigeon API ImagePickerApi (not served; the Flutter host is not
// run here): the Companion's codec getter the app's lambda table calls, with no codec behind it.
package io.flutter.plugins.imagepicker;

public interface ImagePickerApi {
    Companion Companion = new Companion();

    final class Companion {
        public Object g() {
            return null;
        }
    }
}

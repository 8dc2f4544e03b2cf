package pl.velrabex.gomessenger;

/**
 * The test JVM's system class loader. It hides android.os.Build$VERSION: the raw android-all on the
 * class path can't run its static init outside Robolectric's sandbox, and rx probes for it through
 * the system class loader; hidden, rx sees a plain JVM. Every other class comes from the parent.
 */
public class TestSystemClassLoader extends ClassLoader {

    public TestSystemClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.equals("android.os.Build$VERSION")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}

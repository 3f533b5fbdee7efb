// Stands in for lifecycle-process's ProcessLifecycleOwner (not on the class path; its counters are private).
package androidx.lifecycle;

public class I_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public LifecycleRegistry f;
}

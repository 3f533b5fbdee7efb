// Stands in for WorkManager's WorkDatabase (work-runtime is not on the class path).
package androidx.work.impl;

public abstract class WorkDatabase {
}

package app.sheet;

import kotlinx.coroutines.Job;

// Context key under which a coroutine's job is found.
public final class ParentJobKey {
    public static final Job.Key KEY = Job.Key;
}

// Stand-in for kotlinx-coroutines' Job.Key under the app's name: context key under which a coroutine's job is found.
package app.sheet;

import kotlinx.coroutines.Job;

public final class ParentJobKey {
    public static final Job.Key KEY = Job.Key;
}

/*
 * Contract for passing Bundle data between an activity and its fragments.
 */
package com.obsalix.hrinterviewcrack.Communicater;

import android.os.Bundle;

public interface IFragActCommunicater {
    public void actvityToFRagment(Bundle bundle);
    public void fragmentToActivity(Bundle bundle);
}

package com.soltebex.prototype.hospital.common.fragment;

import android.support.v4.app.Fragment;

/**
 * Adds nothing to the support Fragment; all behavior is inherited.
 */
public class HospitalFragment extends Fragment {
}

package com.vellara.app.common.photo;

/**
 * Called with the rotation change in degrees and the pivot between the first two pointers.
 */
interface OnRotateListener {
     /**
      * on rotate
      *
      * @param deltaAngle rotate delta angle
      * @param px pivot x
      * @param py pivot y
      */
     void onRotate(float deltaAngle, float px, float py);
}

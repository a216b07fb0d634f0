/*
 * Declares CropOp as a class with no fields, methods or state.
 */
package com.didi.aoe.extensions.support.image.ops

class CropOp {
}

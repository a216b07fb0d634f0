package com.didi.aoe.extensions.support.tensor

import com.didi.aoe.extensions.support.common.Operator
import com.didi.aoe.extensions.support.tensor.buffer.TensorBuffer

/**
 * @brief 输入是[TensorBuffer]的[Operator]
 */
interface TensorOperator : Operator<TensorBuffer>

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal abstract class ChannelFlowOperator<S, T> {

        protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

        // Runs flowCollect for the given collector through a suspend block
        public suspend fun collectWithContextUndispatched(collector: FlowCollector<T>) {
            val block: suspend (FlowCollector<T>) -> Unit = { flowCollect(it) }
            // The block is invoked directly in the calling coroutine, with no dispatch or context
            // switch.
            block(collector)
        }
    }

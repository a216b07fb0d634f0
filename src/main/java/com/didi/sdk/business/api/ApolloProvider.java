package com.didi.sdk.business.api;

/**
 * A remote toggle as ApolloManager hands it out.
 */
public interface ApolloProvider {

    interface IToggle {
        boolean isEnabled();

        /** Null when the toggle is off. */
        IExperiment getExperiment();
    }

    interface IExperiment {
        /**
         * ApolloManager's version returns defaultValue for non-numbers and truncates fractions.
         */
        int getValue(String key, int defaultValue);
    }
}

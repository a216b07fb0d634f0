package com.didi.safety.god2020.ui;

/**
 * What the result screen's actions share: the helper of the run and the rule check's result.
 */
class ResultScreen {
    final VinCheckHelper helper;
    /**
     * Typed Object; the rent-car action casts it to X1RuleCheckResp2.
     */
    final Object result;

    ResultScreen(VinCheckHelper helper, Object result) {
        this.helper = helper;
        this.result = result;
    }
}

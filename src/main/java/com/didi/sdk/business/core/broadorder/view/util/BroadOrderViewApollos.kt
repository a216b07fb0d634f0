/*
 * Groups string keys as constants so callers don't hard-code them: two card-text names, each
 * paired with title, subtitle and tts parameter keys.
 */
package com.didi.sdk.business.core.broadorder.view.util

/**
 * <p>Description: 灰度类用常量标识字段，避免硬编码</p>
 *
 */

class BroadOrderViewApollos {
    /**
     * The parameter keys have the same values for both boards, so only the card-text constant
     * tells the two apart.
     */
    companion object{
        //title
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"

        //subtitle
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"

        //tts
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"

        //cardText
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"




        //title
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"

        //subtitle
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"

        //tts
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"

        //cardText
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"
    }

}

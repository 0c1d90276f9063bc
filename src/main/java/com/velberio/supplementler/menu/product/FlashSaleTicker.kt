package com.velberio.supplementler.menu.product

import android.os.Handler
import com.velberio.supplementler.network.coreapi.FlashSale
import kotlin.jvm.internal.Ref

/**
 * Flash sale kampanya sayacını periyodik olarak güncelleyen [Handler] ile çalışan [Runnable].
 *
 * Her saniye çalışır, counter UI'ını günceller ve
 * [com.velberio.supplementler.network.coreapi.FlashSale.timeStamp] sıfıra ulaşınca sayacı sıfırlar.
 *
 * @param flashSale  Canlı flash sale bilgisini tutan [Ref.ObjectRef].
 * @param fragment   UI güncellemeleri için referans.
 */
class FlashSaleTicker internal constructor(
    private val flashSale: Ref.ObjectRef<FlashSale>,
    private val fragment: NewProductFragment
) : Runnable {

    override fun run() {
        // timeStamp must be non-null here, or !! throws. Only a positive value keeps the ticker
        // running.
        if (flashSale.element.timeStamp!! > 0) {
            fragment.setTime(flashSale.element)
            // The ticker reposts itself every 1000 ms on the fragment's handler. The loop ends
            // only when timeStamp is zero or below.
            fragment.timerHandler!!.postDelayed(this, 1000)
        } else {
            // Süre doldu — UI'ı temizle ve timer'ı sıfırla
            fragment.binding.flashSale.hourText.text = "00"
            fragment.binding.flashSale.minuteText.text = "00"
            fragment.binding.flashSale.secondText.text = "00"
            // The fields are set to "00" first, so the counter reads zero before the timer state
            // is reset.
            fragment.resetTimer()
        }
    }
}

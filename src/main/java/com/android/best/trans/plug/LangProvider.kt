/*
 * Holds the static language catalogs and the list of supported languages that name lookups search.
 * The two string arrays hold raw comma-separated entries, while supportLanguagesData holds
 * LangData objects. That list starts empty, so until something adds entries, getLangByName can
 * only return autoDetectData or null. @JvmField and @JvmStatic expose the fields and the lookup to
 * Java callers as plain statics. The list is shared, mutable and unsynchronized, so it should be
 * filled before lookups run.
 */
package com.android.best.trans.plug

import com.android.best.trans.plug.data.LangData

object LangProvider {

    /**
     * Raw entries of two or three comma-separated fields: a display name, a short code and
     * sometimes a third token, e.g. "Chinese,zh,Hans/Hant" splits into three parts.
     */
    @JvmField
    val mlKitLanguage = arrayOf(
        "Afrikaans,af,Latn",
        "Arabic,ar,Latn",
        "Belarusianl,be",
        "Bulgarian,bg",
        "Bengali,bn",
        "Catalan,ca,Latn",
        "Czech,cs",
        "Welsh,cy",
        "Danish,da",
        "German,de",
        "Greek,el",
        "English,en",
        "Esperanto,eo",
        "Spanish,es",
        "Estonian,et",
        "Persian,fa",
        "Finnish,fi",
        "French,fr",
        "Irish,ga",
        "Galician,gl",
        "Gujarati,gu",
        "Hebrew,he",
        "Hindi,hi",
        "Croatian,hr,Latn",
        "Haitian,ht",
        "Hungarian,hu",
        "Indonesian,id",
        "Icelandic,is",
        "Italian,it",
        "Japanese,ja",
        "Georgian,ka",
        "Kannada,kn",
        "Korean,ko",
        "Lithuanian,lt",
        "Latvian,lv",
        "Macedonian,mk",
        "Marathi,mr",
        "Malay,ms",
        "Maltese,mt",
        "Dutch,nl",
        "Norwegian,no",
        "Polish,pl",
        "Portuguese,pt",
        "Romanian,ro",
        "Russian,ru",
        "Slovak,sk",
        "Slovenian,sl",
        "Albanian,sq,Latn",
        "Swedish,sv",
        "Swahili,sw",
        "Tamil,ta",
        "Telugu,te",
        "Thai,th",
        "Tagalog,tl",
        "Turkish,tr",
        "Ukrainian,uk",
        "Urdu,ur",
        "Vietnamese,vi",
        "Chinese,zh,Hans/Hant"
    )

    /**
     * Uses the same comma-separated layout, but a code may carry a hyphenated subtag, e.g.
     * "Chinese Traditional,zh-Hant", so splitting on commas keeps "zh-Hant" whole as the second
     * field.
     */
    @JvmField
    val bingLanguages = arrayOf(
        "Afrikaans,af",
        "Albanian,sq",
        "Amharic,am",
        "Arabic,ar",
        "Armenian,hy",
        "Assamese,as",
        "Azerbaijani,az",
        "Bangla,bn",
        "Bashkir,ba",
        "Bosnian,bs",
        "Bulgarian,bg",
        "Cantonese,yue",
        "Catalan,ca",
        "Chinese,zh-Hans",
        "Chinese Traditional,zh-Hant",
        "Croatian,hr",
        "Czech,cs",
        "Dari,prs",
        "Danish,da",
        "Divehi,dv",
        "Dutch,nl",
        "English,en",
        "Estonian,et",
        "Fijian,fj",
        "Filipino,fil",
        "Finnish,fi",
        "French,fr",
        "Georgian,ka",
        "German,de",
        "Greek,el",
        "Gujarati,gu",
        "Haitian Creole,ht",
        "Hebrew,he",
        "Hindi,hi,Deva",
        "Hmong Daw,mww",
        "Hungarian,hu",
        "Icelandic,is",
        "Indonesian,id",
        "Inuktitut,iu",
        "Irish,ga",
        "Italian,it",
        "Japanese,ja,Jpan",
        "Kannada,kn",
        "Kazakh,kk",
        "Khmer,km",
        "Klingon,tlh-Latn",
        "Korean,ko,Kore",
        "Kyrgyz,ky",
        "Lao,lo",
        "Latvian,lv",
        "Lithuanian,lt",
        "Macedonian,mk",
        "Malagasy,mg",
        "Malay,ms",
        "Malayalam,ml",
        "Maltese,mt",
        "Maori,mi",
        "Marathi,mr,Deva",
        "Myanmar,my",
        "Nepali,ne,Deva",
        "Norwegian,nb",
        "Odia,or",
        "Pashto,ps",
        "Persian,fa",
        "Polish,pl",
        "Punjabi,pa",
        "Queretaro Otomi,otq",
        "Romanian,ro",
        "Russian,ru",
        "Samoan,sm",
        "Slovak,sk",
        "Slovenian,sl",
        "Spanish,es",
        "Swahili,sw",
        "Swedish,sv",
        "Tahitian,ty",
        "Tamil,ta",
        "Tatar,tt",
        "Telugu,te",
        "Thai,th",
        "Tibetan,bo",
        "Tigrinya,ti",
        "Tongan,to",
        "Turkish,tr",
        "Turkmen,tk",
        "Ukrainian,uk",
        "Urdu,ur",
        "Uyghur,ug",
        "Vietnamese,vi",
        "Welsh,cy",
        "Yucatec Maya,yua"
    )

    /**
     * Sentinel entry with code "auto" and empty other codes; since LangData equality uses only
     * name, it equals any other entry named "Auto Detect".
     */
    @JvmField
    val autoDetectData = LangData("Auto Detect", "auto")

    /**
     * Lookups follow insertion order: getLangByName returns the first match, so a later entry with
     * a duplicate name is never returned.
     */
    @JvmField
    val supportLanguagesData = mutableListOf<LangData>()


    // Returns the auto-detect entry for its name, otherwise the first supported language with that name, or null.
    @JvmStatic
    fun getLangByName(name: String?): LangData? {
        // Checked before the list, so the sentinel wins even if the list also holds an entry with
        // this name; a null name never matches here.
        if (name == autoDetectData.name) {
            return autoDetectData
        }
        // Linear scan; a null name matches nothing because every LangData name is non-null, so the
        // method falls through to null.
        for (lang in supportLanguagesData) {
            if (lang.name == name) {
                return lang
            }
        }
        return null
    }
}

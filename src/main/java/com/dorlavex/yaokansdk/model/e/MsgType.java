package com.dorlavex.yaokansdk.model.e;

/**
 * Kind of a message that the SDK sends to its listeners (YaokanSDKListener.onReceiveMsg). The
 * YkMessage that comes with it carries the code, the text and, for some kinds, a data object.
 */
public enum MsgType {
    /** Reply of Yaokan.init; code 0 = ready. */
    Init,
    /** A call that needs init was made before init succeeded. */
    NotInit,
    /** A reply with a code the call does not handle itself. */
    Other,
    EmptyMac,
    EmptyDid,
    EmptyRid,
    /** List of Area (parent 0). */
    Province,
    /** List of Area (parent other than 0). */
    City,
    /** BrandResult. */
    Brands,
    /** DeviceTypeResult. */
    Types,
    /** List of MatchingData of the first match. */
    Matching,
    /** List of MatchingData of the second match (with group). */
    SecondMatching,
    /** List of Operators. */
    Provider,
    /** RemoteCtrl with its commands. */
    RemoteInfo,
    InputRcError,
    /** YkDevice that came online. */
    DeviceOnline,
    /** YkDevice that went offline. */
    DeviceOffline,
    /** HardInfo as JSON text. */
    DeviceInfo,
    StartSmartConfig,
    /** SmartConfigResult. */
    SmartConfigResult,
    CancelSmartConfig,
    StudySuccess,
    StudyError,
    RfUploadSuccess,
    RfUploadFail,
    UpdateStart,
    UpdateSuc,
    UpdateFail,
    UpdateProgress,
    /** CheckVersionResult. */
    otaVersion,
    /** State of the LAN listener (log tag only). */
    Lan,
    /** CmdResponse: the hub's answer to a sent command. */
    SendCodeResponse
}

package com.brarador.sjx.bean;

/**
 * CameraActivity keeps a field of this type and uses nothing of it.
 */
public class MessageEvent {
}

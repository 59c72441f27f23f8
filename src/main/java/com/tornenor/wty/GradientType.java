package com.tornenor.wty;

public enum GradientType {
    Linear, Radial
}

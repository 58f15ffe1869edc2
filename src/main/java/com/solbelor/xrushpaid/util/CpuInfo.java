package com.solbelor.xrushpaid.util;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * The CPU's maximum frequency in kHz, read once from cpufreq; 0 when it can't be read.
 */
public class CpuInfo
{
    private static final String MAX_FREQ_FILE = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    public static int cpuSpeed = readMaxFreq();

    private static int readMaxFreq()
    {
        try
        {
            BufferedReader reader = new BufferedReader(new FileReader(MAX_FREQ_FILE));
            try
            {
                return Integer.parseInt(reader.readLine().trim());
            }
            finally
            {
                reader.close();
            }
        }
        catch (Exception e)
        {
            return 0;
        }
    }
}

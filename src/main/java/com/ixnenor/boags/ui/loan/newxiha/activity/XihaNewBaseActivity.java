/*
 * Adds to the stored-data helpers a conversion from a grade label chosen from
 * XihaNewCerActivity.mGradeData to the two-digit code sent to the server.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

public class XihaNewBaseActivity extends XihaNewDataActivity
{
    /**
     * 获取要提交给服务器的代码
     */
    public String getGrandForServer(String grant)
    {
        // Each of the fourteen labels at indices 0 to 13 maps to a code whose first digit groups
        // them: 0-2 give 11-13, 3-7 give 21-25, 8-10 give 31-33 and 11-13 give 41-43; for example,
        // mGradeData[6] gives 24. Unmatched input returns the empty string, and a null grant
        // throws because equals is called on it.
        String result = "";
        if (grant.equals(XihaNewCerActivity.mGradeData[0]))
        {
            result = "11";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[1]))
        {
            result = "12";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[2]))
        {
            result = "13";
        }

        // The checks are not chained with else, so all fourteen run, and if two entries were equal
        // the later index would win.
        if (grant.equals(XihaNewCerActivity.mGradeData[3]))
        {
            result = "21";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[4]))
        {
            result = "22";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[5]))
        {
            result = "23";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[6]))
        {
            result = "24";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[7]))
        {
            result = "25";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[8]))
        {
            result = "31";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[9]))
        {
            result = "32";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[10]))
        {
            result = "33";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[11]))
        {
            result = "41";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[12]))
        {
            result = "42";
        }
        if (grant.equals(XihaNewCerActivity.mGradeData[13]))
        {
            result = "43";
        }
        return result;
    }

}

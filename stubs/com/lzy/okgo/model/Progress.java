// Replacement of OkGo's Progress for this project: only named in the upload/download progress
// callbacks, which this replacement never reports.
package com.lzy.okgo.model;

public class Progress {
}

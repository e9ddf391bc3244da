/*
 * Retrofit calls to list, read, create, accept, hand over, rename and delete projects. Each
 * returns an RxJava Observable of BaseResponse, and most are keyed by the project_id path segment.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.project.ProjectBase;
import com.mimevo.app.android.bean.project.ProjectBean;
import com.mimevo.app.android.bean.project.ProjectDetail;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProjectApi {

  @GET("/projects/list")
  Observable<BaseResponse<List<ProjectBean>>> getMyProjectList();

  /**
   * Returns the basic ProjectBase; getProjectDetail below uses the same id but returns the fuller
   * ProjectDetail.
   */
  @GET("/projects/{project_id}")
  Observable<BaseResponse<ProjectBase>> getProject(@Path("project_id") long flooId);

  @GET("/projects/{project_id}/detail")
  Observable<BaseResponse<ProjectDetail>> getProjectDetail(@Path("project_id") long flooId);

  /**
   * A JSON body built by the caller describes the project; the reply carries the created
   * ProjectBase.
   */
  @POST("/projects")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse<ProjectBase>> createProject(@Body RequestBody body);

  /**
   * Accept and hand-over send no body; the id in the path alone selects the project.
   */
  @PUT("/projects/{project_id}/accept")
  Observable<BaseResponse> acceptProject(@Path("project_id") long project_id);

  @PUT("/projects/{project_id}/handover")
  Observable<BaseResponse> handOverProject(@Path("project_id") long project_id);

  /**
   * Renames by query parameters on the bare /projects path, with the id in the query rather than
   * the path.
   */
  @PUT("/projects")
  Observable<BaseResponse> updateProject(@Query("project_id") long project_id, @Query("project_name") String name);

  @DELETE("/projects/{project_id}")
  Observable<BaseResponse> deleteProject(@Path("project_id") long project_id);

}
